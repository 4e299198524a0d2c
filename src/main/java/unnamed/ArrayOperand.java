package unnamed;

public final class ArrayOperand extends IndexedSequence {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final Array matrix;

    // Number of columns in the matrix
    private final int columns;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new ArrayOperand instance.
     *
     * @param matrix
     */
    public ArrayOperand(final Array matrix) {
        super(matrix.columnCount() * matrix.rowCount());
        this.matrix = matrix;
        this.columns = matrix.columnCount();
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * Returns the matrix element at the given row-major index.
     *
     * @param  index
     *
     * @return Value
     */
    @Override
    public Value createElement(final int index) {
        int row = index / columns;
        int column = index % columns;

        return matrix.getElement(row, column);
    }
}
