/*
 * Declares a generic store of Algebraic elements: single and bulk additions and removals,
 * positional reads and writes, slicing, reversal, intersection, search, and export to an array or
 * a TypedProvider view. Most operations return an ItemStore2. Each throws clause lists the checked
 * exceptions a caller must handle for that operation.
 */
package unnamed;

public interface ItemStore2<T extends Algebraic<T>>
{
    ItemStore2<T> duplicate() throws MathException2;

    /**
     * add returns nothing and declares no exception, unlike append, prepend and the other element
     * operations.
     */
    void add(T element);

    ItemStore2<T> append(T element) throws NullArgumentException;

    ItemStore2<T> prepend(T element) throws NullArgumentException;

    ItemStore2<T> concat(ItemStore2<T> collection) throws DimensionException3;

    T[] toArray();

    ItemStore2<T> include(T element)
        throws NullArgumentException, MathException2;

    ItemStore2<T> insert(T element)
        throws NullArgumentException, MathException2;

    /**
     * Takes a second store to search within and returns a StoreIterator over the element type.
     */
    StoreIterator<T> iterate(ItemStore2<T> searchSet);

    ItemStore2<T> remove(T element) throws NullArgumentException;

    ItemStore2<T> removeAll(ItemStore2<T> elements) throws DimensionException3;

    ItemStore2<T> intersect(ItemStore2<T> collection)
        throws DimensionException3;

    ItemStore2<T> reverse() throws MathException2;

    /**
     * itemAt, setItem and setRange all take int positions and declare OutOfRangeException.
     */
    T itemAt(int index) throws OutOfRangeException;

    void setRange(int start, ItemStore2<T> values) throws OutOfRangeException;

    void setItem(int index, T value) throws OutOfRangeException;

    T firstMatch(ItemStore2<T> keys) throws DimensionException3;

    ItemStore2<T> without(T element);

    /**
     * Deprecated; toArray returns the same element array type.
     */
    @Deprecated
    T[] snapshot();

    ItemStore2<T> delete(T element) throws NullArgumentException;

    ItemStore2<T> discard(T element) throws NullArgumentException;

    ItemStore2<T> minus(ItemStore2<T> collection);

    int size();

    ItemStore2<T> ensure(T element) throws NullArgumentException;

    ItemStore2<T> merge(ItemStore2<T> collection)
        throws DimensionException3, MathException2;

    ItemStore2<T> clear();

    ItemStore2<T> addAll(ItemStore2<T> collection)
        throws DimensionException3, MathException2;

    /**
     * Takes a from index and a to index, and unlike the other positional methods also declares
     * NumberWrapper.
     */
    ItemStore2<T> slice(int fromIndex, int toIndex)
        throws OutOfRangeException, NumberWrapper;

    TypedProvider<T> view();
}
