/*
 * Iterates the StringCipherA items of an ItemSet through an iterator fetched once from
 * ItemSet.iteratorOf at construction.
 */
package unnamed;

import java.util.Iterator;

public class SetIterator implements Iterator<StringCipherA> {

    public final ItemSet source;

    private Iterator<StringCipherA> iterator;

    @Override
    public void remove() {
        // Removal is never supported, whatever the underlying iterator allows.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public StringCipherA next() {
        return this.iterator.next();
    }

    public SetIterator(ItemSet set) {
        this.source = set;
        this.iterator = ItemSet.iteratorOf(source);
    }
}
