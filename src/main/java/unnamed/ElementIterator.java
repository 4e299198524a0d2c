/*
 * Iterator over a key-set view that walks the view's backing map and yields each entry's key.
 */
package unnamed;

public class ElementIterator extends BaseMapIterator{

    public final MapKeySetView source;

    public ElementIterator(MapKeySetView map) {
        super(map.backingMap);
        this.source=map;
    }

    @Override
    public Object next() {
        return nextEntry().key;
    }

}
