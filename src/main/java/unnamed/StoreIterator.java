package unnamed;

import java.util.Iterator;

/** Iterates over the items of a store. */
public interface StoreIterator<T> extends Iterator<T> {
}
