/*
 * Static guards that throw a typed exception when an index or a pair of shapes does not suit a
 * matrix operation, plus factory methods that build DenseMatrix3 instances. Row bounds come from
 * getOffset and column bounds from getLength of the Metric. The addition, add and subtraction
 * checks all go through checkAdditionCompatible.
 */
package unnamed;

/**
 * Checks of matrix indices and dimensions, and makers of matrices.
 */
public final class MatrixChecks {
	private MatrixChecks() {
	}

	public static Metric create(int rows, int columns) {
		return new DenseMatrix3(rows, columns);
	}

	public static Metric create(double[][] data) {
		return new DenseMatrix3(data);
	}

	public static Metric createMatrix(double[][] data) {
		return create(data);
	}

	public static void checkRowIndex(Metric m, int row) throws OutOfRangeException {
		// Valid rows are 0 to getOffset() - 1, and the exception reports that range: row 5 with
		// getOffset() of 3 reports bounds 0 and 2; a negative row fails too.
		if (row < 0 || row >= m.getOffset()) throw new OutOfRangeException(ErrorConstants.INDEX_OUT_OF_RANGE, row, 0, m.getOffset() - 1);
	}

	public static void checkColumnIndex(Metric m, int column) throws OutOfRangeException {
		if (column < 0 || column >= m.getLength()) throw new OutOfRangeException(ErrorConstants.INDEX_OUT_OF_RANGE, column, 0, m.getLength() - 1);
	}

	public static void checkIndex(Metric m, int row, int column) throws OutOfRangeException {
		checkRowIndex(m, row);
		checkColumnIndex(m, column);
	}

	public static void checkSubMatrixIndex(Metric m, int startRow, int endRow, int startColumn, int endColumn)
			throws OutOfRangeException, DimensionException {
		// Both corners are range-checked first, so an out-of-range index is reported before an
		// inverted range.
		checkIndex(m, startRow, startColumn);
		checkIndex(m, endRow, endColumn);
		// Equal start and end pass and select a single row or column.
		if (endRow < startRow) throw new DimensionException(ErrorConstants.END_BEFORE_START, endRow, startRow, true);
		if (endColumn < startColumn) throw new DimensionException(ErrorConstants.END_BEFORE_START, endColumn, startColumn, true);
	}

	public static void checkSubMatrixIndex(Metric m, int[] rows, int[] columns)
			throws NullArgumentException, EmptyInputException, OutOfRangeException {
		// The arrays are checked for null before their lengths are read.
		NullCheck.checkNotNull(rows);
		NullCheck.checkNotNull(columns);
		if (rows.length == 0) throw new EmptyInputException(ErrorConstants.AT_LEAST_ONE_ROW);
		if (columns.length == 0) throw new EmptyInputException(ErrorConstants.AT_LEAST_ONE_COLUMN);
		// The indices need not be sorted or distinct; each one is only range-checked.
		for (int r : rows) checkRowIndex(m, r);
		for (int c : columns) checkColumnIndex(m, c);
	}

	public static void checkAdditionCompatible(Metric a, Metric b) throws DimensionException2 {
		// The shapes must match exactly; the exception lists b's dimensions before a's.
		if (a.getOffset() != b.getOffset() || a.getLength() != b.getLength())
			throw new DimensionException2(b.getOffset(), b.getLength(), a.getOffset(), a.getLength());
	}

	public static void checkAddCompatible(Metric a, Metric b) throws DimensionException2 {
		checkAdditionCompatible(a, b);
	}

	public static void checkSubtractionCompatible(Metric a, Metric b) throws DimensionException2 {
		checkAdditionCompatible(a, b);
	}

	public static void checkMultiplicationCompatible(Metric a, Metric b) throws DimensionException3 {
		// a times b needs a's getLength to equal b's getOffset; for example 2×3 times 3×4 passes,
		// while 2×3 times 2×3 throws.
		if (a.getLength() != b.getOffset()) throw new DimensionException3(b.getOffset(), a.getLength());
	}

	/** The identity matrix of this dimension. */
	public static Metric create(int dimension) {
		Metric m = create(dimension, dimension);
		// Only the diagonal is written, one entry at a time; a dimension of 0 skips the loop.
		for (int i = 0; i < dimension; i++) {
			m.setEntry(i, i, 1);
		}
		return m;
	}
}
