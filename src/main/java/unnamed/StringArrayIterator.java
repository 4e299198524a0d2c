/*
 * Walks a String array from index 0. A null array is replaced by an empty one, and a given array
 * is kept by reference, not copied.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over a String array.
 *
 */
public class StringArrayIterator implements Iterator<String> {

    private String[] items;

    private int position = 0;

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @Override
    public String next() {
        // position advances even past the end, where next throws ArrayIndexOutOfBoundsException.
        int current = position++;
        if (current >= items.length) {
            throw new ArrayIndexOutOfBoundsException(current);
        } else {
            return items[current];
        }
    }

    @Override
    public void remove() {
        // Not supported
    }

    public StringArrayIterator(String[] items) {
        if (items != null) {
            this.items = items;
        } else {
            this.items = new String[0];
        }
    }
}
