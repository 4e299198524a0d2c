/*
 * Declares the operations of a double-valued matrix. It covers shape queries; access to entries,
 * rows, columns and blocks; arithmetic with other Metrics, tiles and scalars; and visitor methods
 * that return a double for the whole matrix or for a rectangular index range. Each of those
 * visitor methods has both an Objective form and an EntryVisitor form. The checked exceptions mark
 * what an implementation reports: OutOfRangeException for bad indices, the DimensionException
 * types for size mismatches, and MatrixShapeException for shape-dependent results such as the
 * determinant and powers. Two default methods route the Matrix forms of add and multiply to the
 * Metric overloads.
 */
package unnamed;

public interface Metric extends Sized, Matrix {
    boolean isSquare();

    int getRowCount();

    int getColumnCount();

    double[][] getData();

    double[][] toArray();

    /**
     * Takes the row and column of one entry and an amount to apply to it, and declares
     * OutOfRangeException for those indices.
     */
    void increment(int row, int column, double increment) throws OutOfRangeException;

    double[] getColumn(int column) throws OutOfRangeException;

    /**
     * The range forms take the visitor, then an inclusive pair of start and end bounds for the
     * rows and one for the columns, and also declare DimensionException.
     */
    double readEntry(Objective visitor, int startRow, int endRow, int startColumn, int endColumn)
    throws OutOfRangeException, DimensionException;

    Metric getBlock(int startRow, int endRow, int startColumn, int endColumn)
    throws OutOfRangeException, DimensionException;

    double getNorm();

    Metric select(int[] rows, int[] columns)
    throws NullArgumentException, EmptyInputException, OutOfRangeException;

    double readEntry(EntryVisitor visitor, int startRow, int endRow, int startColumn, int endColumn)
    throws OutOfRangeException, DimensionException;

    void setColumn(int column, Metric matrix) throws OutOfRangeException, DimensionException2;

    /**
     * multiply and multiplyRight both take a Metric and declare DimensionException3, the same
     * exception that the vector and tile products and the solve methods declare.
     */
    Metric multiply(Metric m) throws DimensionException3;

    Metric getRowBlock(int row) throws OutOfRangeException;

    void setColumnValues(int column, double[] array) throws OutOfRangeException, DimensionException2;

    Metric add(Metric m) throws DimensionException2;

    double get(int row, int column) throws OutOfRangeException;

    double getEntry(int row, int column) throws OutOfRangeException;

    void setRow(int row, Metric matrix) throws OutOfRangeException, DimensionException2;

    double fetchEntry(Objective visitor, int startRow, int endRow, int startColumn, int endColumn)
    throws OutOfRangeException, DimensionException;

    double readValue(Objective visitor);

    /**
     * This form takes a contiguous start and end range. The array form below takes explicit row
     * and column index arrays instead, and adds null and empty-input failures.
     */
    void setBlock(int startRow, int endRow, int startColumn, int endColumn, double[][] block)
    throws OutOfRangeException, DimensionException, DimensionException2;

    void setColumnTile(int column, Tile vector) throws OutOfRangeException, DimensionException2;

    Tile multiplyTile(Tile vector) throws DimensionException3;

    Metric getColumnBlock(int column) throws OutOfRangeException;

    double readValue(EntryVisitor visitor);

    double getEntry(Objective visitor, int startRow, int endRow, int startColumn, int endColumn)
    throws OutOfRangeException, DimensionException;

    Metric createMetric(int rows, int columns) throws EvaluationException;

    Metric power(int p) throws NumberWrapper, MatrixShapeException;

    Metric addScalar(double d);

    double getTrace();

    void set(int row, int column, double value) throws OutOfRangeException;

    double fetchValue(EntryVisitor visitor);

    Metric transpose();

    Metric inverse();

    Metric subtract(Metric m) throws DimensionException2;

    double[] multiplyVector(double[] vector) throws DimensionException3;

    double[] solve(double[] vector) throws DimensionException3;

    void setRowTile(int row, Tile vector) throws OutOfRangeException, DimensionException2;

    /**
     * rowOffset and columnOffset place the given array inside this matrix, and null, empty, range
     * and size failures each have a declared exception.
     */
    void setData(double[][] data, int rowOffset, int columnOffset)
    throws EmptyInputException, OutOfRangeException, DimensionException3, NullArgumentException;

    double getValue(EntryVisitor visitor);

    void setEntry(int row, int column, double value) throws OutOfRangeException;

    Metric scale(double factor);

    Tile getColumnTile(int column) throws OutOfRangeException;

    double fetchValue(Objective visitor);

    Tile getRowTile(int row) throws OutOfRangeException;

    double fetchEntry(EntryVisitor visitor, int startRow, int endRow, int startColumn, int endColumn)
    throws OutOfRangeException, DimensionException;

    Metric multiplyRight(Metric m) throws DimensionException3;

    double getEntry(EntryVisitor visitor, int startRow, int endRow, int startColumn, int endColumn)
    throws OutOfRangeException, DimensionException;

    void setRow(int row, double[] array) throws OutOfRangeException, DimensionException2;

    double[] getRow(int row) throws OutOfRangeException;

    double getDeterminant() throws MatrixShapeException;

    void setBlock(int[] rows, int[] columns, double[][] block)
    throws OutOfRangeException, NullArgumentException, EmptyInputException, DimensionException2;

    double getValue(Objective visitor);

    Tile solveTile(Tile vector) throws DimensionException3;

    /** The {@link Matrix} forms of add and multiply: the program's real matrices are all Metrics. */
    default Matrix add(Matrix m) throws DimensionException2 {
        // The cast throws ClassCastException when m is a Matrix that is not a Metric. Otherwise
        // the call resolves to the Metric overload.
        return add((Metric) m);
    }

    /**
     * Same routing as add: a non-Metric argument fails at the cast before any multiplication.
     */
    default Matrix multiply(Matrix m) throws DimensionException3 {
        return multiply((Metric) m);
    }
}
