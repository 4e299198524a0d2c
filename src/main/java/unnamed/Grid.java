/*
 * Generic interface for a two-dimensional grid of field elements T. It covers entry access and
 * in-place entry updates; reading and replacing rows and columns as arrays, FieldVectors or
 * one-line grids; and extracting, copying or setting sub-grids by four int bounds or by index
 * arrays. It also covers arithmetic with grids, vectors, arrays and scalars on either side,
 * transpose and trace. Traversals come in row, column and unordered forms, each taking a Cursor4
 * or a ValueSink, for the whole grid or a bounded part. Index errors are declared as
 * IndexRangeException, and errors from visitors propagate as VisitorException.
 */
package unnamed;

/**
 * A two-dimensional grid of elements of type {@code T}.
 * @param <T> the element type
 */
public interface Grid<T extends FieldElement<T>> extends AnyMatrix {

    /**
     * Cursor4 is given start before the visit, visit for each entry (its return value is the new
     * element), and end for the result returned here.
     */
    T visitRows(Cursor4<T> c) throws VisitorException;

    T visitColumns(Cursor4<T> c) throws VisitorException;

    Grid<T> add(Grid<T> secondMatrix) throws IllegalArgumentException;

    Grid<T> copy();

    T visitRows(ValueSink<T> array, int row, int column, int rows, int columns) throws IndexRangeException, VisitorException;

    Grid<T> getSubGrid(int row, int column,
                                                                  int rows, int columns) throws IndexRangeException;

    Grid<T> subtract(Grid<T> subtrahend) throws IllegalArgumentException;

    Grid<T> multiply(Grid<T> secondMatrix) throws IllegalArgumentException;

    FieldVector<T> multiply(FieldVector<T> multiplicand) throws IllegalArgumentException;

    /**
     * The caller supplies the T[][] destination. The method declares IllegalArgumentException as
     * well as IndexRangeException.
     */
    void copySubGrid(int row, int column, int rows, int columns, T[][] array)
            throws IndexRangeException, IllegalArgumentException;

    void addToEntry(int row, int column, T value) throws IndexRangeException;

    Grid<T> getRowGrid(int d) throws IndexRangeException;

    Grid<T> getColumnGrid(int d) throws IndexRangeException;

    T[] multiply(T[] v) throws IllegalArgumentException;

    FieldVector<T> getRowVector(int row) throws IndexRangeException;

    void setRow(int row, T[] rowData) throws IndexRangeException, SizeMismatchException;

    T visitRows(Cursor4<T> operation, int row, int column, int rows, int columns) throws IndexRangeException, VisitorException;

    T visitColumns(ValueSink<T> matrix, int row, int column, int rows, int columns) throws IndexRangeException, VisitorException;

    T visitRows(ValueSink<T> array) throws VisitorException;

    T visitColumns(Cursor4<T> operation, int row, int column, int rows, int columns) throws IndexRangeException, VisitorException;

    T visit(Cursor4<T> operation) throws VisitorException;

    Grid<T> multiplyLeft(Grid<T> secondMatrix) throws IllegalArgumentException;

    T[] getRow(int row) throws IndexRangeException;

    T visit(Cursor4<T> operation, int row, int column, int rows, int columns) throws IndexRangeException, VisitorException;

    T visitColumns(ValueSink<T> array) throws VisitorException;

    void multiplyEntry(int row, int column, T value) throws IndexRangeException;

    void setRowVector(int row, FieldVector<T> vector) throws IndexRangeException, SizeMismatchException;

    Grid<T> transpose();

    void setRowGrid(int row, Grid<T> matrix) throws IndexRangeException, SizeMismatchException;

    void setColumnVector(int column, FieldVector<T> vector) throws IndexRangeException, SizeMismatchException;

    void setColumnGrid(int column, Grid<T> matrix) throws IndexRangeException, SizeMismatchException;

    /**
     * The only method here that declares NonSquareMatrixException.
     */
    T getTrace() throws NonSquareMatrixException;

    /**
     * Factory for a new grid of this kind with the two given dimensions.
     */
    Grid<T> createGrid(int d, int d1);

    T visit(ValueSink<T> array) throws VisitorException;

    T[][] getData();

    void setEntry(int row, int column, T value) throws IndexRangeException;

    T[] multiplyLeft(T[] v) throws IllegalArgumentException;

    Grid<T> multiply(T rhs);

    void setSubGrid(T[][] subArray, int row, int column)
            throws IndexRangeException;

    FieldVector<T> multiplyLeft(FieldVector<T> multiplicand)
            throws IllegalArgumentException;

    T getEntry(int row, int column) throws IndexRangeException;

    T visit(ValueSink<T> array, int row, int column, int rows, int columns) throws IndexRangeException, VisitorException;

    T[] getColumn(int column) throws IndexRangeException;

    FieldVector<T> getColumnVector(int column) throws IndexRangeException;

    Grid<T> getSubGrid(int[] selectedRows, int[] selectedColumns) throws IndexRangeException;

    void setColumn(int column, T[] value) throws IndexRangeException, SizeMismatchException;

    Grid<T> add(T rhs);

    /**
     * The ElementField of T that the grid's elements belong to.
     */
    ElementField<T> getValueProvider();

    void copySubGrid(int[] rows, int[] columns, T[][] subArray)
            throws IndexRangeException, IllegalArgumentException;

}
