package unnamed;

/**
 * An operation that visits elements of type {@code T}.
 *
 * @param <T> the element type
 */
public interface Cursor22<T extends Algebraic<?>> {

    /**
     * Yields the result of the operation.
     * @return the result
     */
    T end();

    /**
     * Called before the visit starts.
     */
    void start(int i1, int i2, int v, int l, int d1, int d2);

    /**
     * Called once for every entry visited.
     * @param i1 the row index
     * @param i2 the column index
     * @param t the element to process
     * @return the new element
     */
    T visit(int i1, int i2, T t);

}
