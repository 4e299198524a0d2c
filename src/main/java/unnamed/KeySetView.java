/*
 * Exposes the keys of a HashIndex as a Set. size, contains, clear and remove all go straight to
 * the map, so the set follows the map's current keys, and clearing the set empties the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class KeySetView extends AbstractSet {
    public final HashIndex map;

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object v) {
        return this.map.containsKey(v);
    }

    @Override
    public Iterator iterator() {
        // Iteration is delegated to a ValueWrapper over this view in HashIndex.KEYS mode.
        return new ValueWrapper(this, HashIndex.KEYS);
    }

    public KeySetView(HashIndex map) {
        super();
        this.map = map;
    }

    // Reports a removal by comparing the map's modification count.
    @Override
    public boolean remove(Object o) {
        int mc = this.map.modCount;
        this.map.remove(o);
        return this.map.modCount != mc;
    }
}
