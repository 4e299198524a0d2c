/*
 * Set view of a TableMap's keys: size, membership, removal and clearing go straight to the map, so
 * a change made through either shows in the other. remove reports true only when the map returned
 * a removed entry.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapKeySet extends AbstractSet {

	public final TableMap map;

	public boolean remove(Object o) {
		return (map.removeEntry(o) != null);
	}

	public void clear() {
		map.clear();
	}

	public boolean contains(Object o) {
		return map.containsKey(o);
	}

	public MapKeySet(TableMap map) {
		this.map = map;
	}

	public Iterator iterator() {
		return new ValueIterator(this);
	}

	public int size() {
		return map.count;
	}
}
