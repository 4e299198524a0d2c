/*
 * Declares operations on a rectangular matrix whose entries are elements T of the field returned
 * by getField. These cover single-entry access and update, extraction and replacement of rows,
 * columns and sub-matrices, matrix and scalar arithmetic, and products with arrays and
 * ElementVectors. They also include walks that pass the entries of the whole matrix, or of a
 * bounded block, to a Ka or Measure visitor in row, column or optimized order. Methods declare
 * OutOfRangeException for indices and dimension or size exceptions for shapes.
 */
package unnamed;

/**
 * Interface defining a matrix of field elements.
 */
public interface FieldMatrix<T extends Algebraic<T>> extends MatrixShape {

    FieldMatrix<T> subtract(FieldMatrix<T> m) throws DimensionException2;

    /**
     * Walks the block bounded by startRow to endRow and startColumn to endColumn, in an order the
     * implementation chooses, and returns a T from the visitor.
     */
    T walkInOptimizedOrder(Ka<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws OutOfRangeException, DimensionException;

    /**
     * Whole-matrix walk in the implementation's chosen order, with a Measure visitor instead of a
     * Ka visitor.
     */
    T walkInOptimizedOrder(Measure<T> visitor);

    ElementField<T> getField();

    /**
     * The row and column setters come in three forms: matrix, array and ElementVector arguments,
     * each declaring DimensionException2 and OutOfRangeException.
     */
    void setColumnMatrix(int column, FieldMatrix<T> matrix) throws DimensionException2, OutOfRangeException;

    void setRowMatrix(int row, FieldMatrix<T> matrix) throws DimensionException2, OutOfRangeException;

    void setColumn(int column, T[] array) throws DimensionException2, OutOfRangeException;

    FieldMatrix<T> preMultiply(FieldMatrix<T> m) throws SizeMismatchException;

    T walkInOptimizedOrder(Measure<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws DimensionException, OutOfRangeException;

    /**
     * scalarMultiply and scalarAdd combine a single element d with the matrix.
     */
    FieldMatrix<T> scalarMultiply(T d);

    FieldMatrix<T> add(FieldMatrix<T> m) throws DimensionException2;

    T[] preMultiply(T[] v) throws SizeMismatchException;

    /**
     * Get the entry at the specified row and column indices.
     */
    T getEntry(int row, int column) throws OutOfRangeException;

    ElementVector<T> preMultiply(ElementVector<T> v) throws SizeMismatchException;

    T walkInOptimizedOrder(Ka<T> visitor);

    FieldMatrix<T> getColumnMatrix(int column) throws OutOfRangeException;

    /**
     * Column-order walk over a block; the row-order and optimized-order walks take the same four
     * bound arguments.
     */
    T walkInColumnOrder(Measure<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws DimensionException, OutOfRangeException;

    T walkInColumnOrder(Ka<T> visitor);

    FieldMatrix<T> copy();

    /**
     * Selects rows and columns by index arrays and declares exceptions for null or empty arrays
     * and for indices out of range.
     */
    FieldMatrix<T> getSubMatrix(int[] selectedRows, int[] selectedColumns)
            throws NullArrayException, EmptyArrayException, OutOfRangeException;

    FieldMatrix<T> transpose();

    FieldMatrix<T> scalarAdd(T d);

    T walkInColumnOrder(Measure<T> visitor);

    T walkInRowOrder(Ka<T> visitor);

    void setSubMatrix(T[][] subMatrix, int row, int column)
            throws SizeMismatchException, OutOfRangeException, NullArrayException, EmptyArrayException;

    T[] getRow(int row) throws OutOfRangeException;

    T[][] getData();

    ElementVector<T> getRowVector(int row) throws OutOfRangeException;

    T walkInColumnOrder(Ka<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws DimensionException, OutOfRangeException;

    void setColumnVector(int column, ElementVector<T> vector) throws DimensionException2, OutOfRangeException;

    void setEntry(int row, int column, T value) throws OutOfRangeException;

    void setRow(int row, T[] array) throws DimensionException2, OutOfRangeException;

    T walkInRowOrder(Measure<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws OutOfRangeException, DimensionException;

    /**
     * Creates a matrix of the given size and declares NonPositiveSizeException for the sizes.
     */
    FieldMatrix<T> createMatrix(int rowDimension, int columnDimension) throws NonPositiveSizeException;

    void setRowVector(int row, ElementVector<T> vector) throws DimensionException2, OutOfRangeException;

    T[] operate(T[] v) throws SizeMismatchException;

    FieldMatrix<T> getRowMatrix(int row) throws OutOfRangeException;

    /**
     * Declares NonSquareMatrixException and NotPositiveException for the exponent p.
     */
    FieldMatrix<T> power(int p) throws NonSquareMatrixException, NotPositiveException;

    T walkInRowOrder(Measure<T> visitor);

    /**
     * addToEntry and multiplyEntry change one entry in place, by an increment or a factor.
     */
    void addToEntry(int row, int column, T increment) throws OutOfRangeException;

    FieldMatrix<T> multiply(FieldMatrix<T> m) throws SizeMismatchException;

    void copySubMatrix(int[] selectedRows, int[] selectedColumns, T[][] destination)
            throws DimensionException2, NullArrayException, EmptyArrayException, OutOfRangeException;

    T walkInRowOrder(Ka<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws DimensionException, OutOfRangeException;

    /**
     * Copies a contiguous block into a caller-supplied destination array instead of returning a
     * matrix.
     */
    void copySubMatrix(int startRow, int endRow, int startColumn, int endColumn, T[][] destination)
            throws DimensionException2, DimensionException, OutOfRangeException;

    ElementVector<T> getColumnVector(int column) throws OutOfRangeException;

    /**
     * Compute the sum of the diagonal elements of the matrix.
     */
    T getTrace() throws NonSquareMatrixException;

    ElementVector<T> operate(ElementVector<T> v) throws SizeMismatchException;

    FieldMatrix<T> getSubMatrix(int startRow, int endRow, int startColumn, int endColumn)
            throws DimensionException, OutOfRangeException;

    T[] getColumn(int column) throws OutOfRangeException;

    void multiplyEntry(int row, int column, T factor) throws OutOfRangeException;

}
