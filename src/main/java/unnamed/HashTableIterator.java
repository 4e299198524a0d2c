package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * HashTableIterator walks the entries of a HashIndex, starting at the
 * given bucket. It fails fast when the index is modified by anything
 * other than its own remove().
 */
public abstract class HashTableIterator implements Iterator {
    private HashEntry next;     // next entry to return
                                // What entry in table to look for next
    private int index;
/**
 * modCount value that the iterator believes that the backing
 * List should have.  If this expectation is violated, the iterator
 * has detected concurrent modification.
 */
    private int expectedModCount;
    public final HashIndex table;
    public HashEntry       current;  // current entry

    public HashTableIterator(HashIndex table, int options) {
        this.table = table;
        index = options;
        expectedModCount = table.modCount;
        current = null;
        next = HashIndex.createEntry(table.buckets[index], index);
    }

    public abstract Object value();

    public boolean hasNext() {
        return next != null;
    }

    public Object next()
        throws NoSuchElementException, ConcurrentModificationException {
        if (next == null) {
            throw new NoSuchElementException();
        }
        if (table.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        current = next;

        next = HashIndex.nextEntry(next, index);

        return value();
    }

  /**
   * Removes from the underlying collection the last element returned by the
   * iterator.
   *
     * @exception IllegalStateException if an attempt is made to remove an
     *            element before <code>next</code> is ever called
     *            or the last element has already been removed.
   * @exception ConcurrentModificationException if a modification has been
     *            made to the backing collection.
   */
  public void remove() throws IllegalStateException, ConcurrentModificationException {
    if (current == null) {
      throw new IllegalStateException();
    }
    if (table.modCount != expectedModCount) {
      throw new ConcurrentModificationException();
    }
    table.removeEntry(current);
    ++expectedModCount;
    current = null;
  } // remove(...)
}
