package unnamed;

/**
 * An operation that visits the elements of a {@link Grid}.
 * @see Grid#visitRows(Cursor4)
 * @see Grid#visitRows(Cursor4, int, int, int, int)
 *
 * @param <T> the element type
 */
public interface Cursor4<T extends FieldElement<?>> {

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
     * @param row the row index
     * @param column the column index
     * @param t the element to process
     * @return the new element
     */
    T visit(int row, int column, T t) throws VisitorException;

}
