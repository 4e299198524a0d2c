/*
 * Stores a dense matrix as a rectangular array of rows and runs entry access, products, sums and
 * visitor traversals directly on that array. Constructors either validate and copy their input
 * through setSubMatrix or, with copyArray false, validate the shape and keep the caller's array.
 * The arithmetic methods build a fresh result array and wrap it without copying it again. Row and
 * column counts are read from the array itself, so operations assume every row has the first row's
 * length. Each walk and update calls start once, then visit for each entry, and returns what end
 * returns.
 */
package unnamed;

import java.io.Serializable;

public class DenseMatrix3 extends AbstractMatrix implements Serializable {

	private static final long serialVersionUID = -1067294169172445528L;

	/**
	 * Backing store indexed [row][column]; it is null after the no-argument constructor until
	 * setSubMatrix fills it. getDataRef hands out this same array, so writes through it change
	 * this matrix.
	 */
	private double[][] data;

	@Override
	public double[][] getData() {
    // Returns a fresh copy, so callers cannot change the matrix through the result.
    return copyData();
}

	public DenseMatrix3(int rowDimension, int columnDimension) throws EvaluationException {
		super(rowDimension, columnDimension);
		// New entries start at zero.
		data = new double[rowDimension][columnDimension];
	}

	@Override
	public double walkRowOrder(Objective eval) {
    final int rows = getRowCount();
		final int columns = getColumnCount();
		// Row order: for a 2x3 matrix the visits run (0,0), (0,1), (0,2), then (1,0), (1,1),
		// (1,2).
		eval.start(rows, columns, 0, rows - 1, 0, columns - 1);
		for (int i = 0;i < rows; ++i) {
      // The row is cached so each entry needs one array lookup instead of two.
      double[] dataI = data[i];
			for (int j = 0; j < columns; ++j) eval.visit(i, j, dataI[j]);
		}
		return eval.end();
	}

	public DenseMatrix3(double[][] d, boolean copyArray) throws DimensionException3, EmptyInputException, NullArgumentException {
		if (copyArray) setData(d);
		else {
			// Without copying, the caller's array is checked for null, no rows, no columns and
			// ragged rows, and is then shared, so later edits to d show up in this matrix.
			if (d == null) throw new NullArgumentException();
			final int nRows = d.length;
			if (nRows == 0) throw new EmptyInputException(ErrorConstants.AT_LEAST_ONE_ROW);
			final int nCols = d[0].length;

			if (nCols == 0) throw new EmptyInputException(ErrorConstants.AT_LEAST_ONE_COLUMN);
			// Every later row must match row 0; rows of lengths 3 then 2 throw with (2, 3).
			for (int r = 1; r < nRows; r++) if (d[r].length != nCols) throw new DimensionException3(d[r].length, nCols);
			data = d;
		}
	}

	@Override
	public Metric copy() {
    // copyData already yields a new array, so the sharing constructor avoids a second copy.
    return new DenseMatrix3(copyData(), false);
}

	@Override
	public int getColumnCount() {
    // The column count is row 0's length, and 0 while data is null.
    return data == null ? 0 : data[0] == null ? 0 : data[0].length;} 

	@Override
	public void setEntry(int row, int column, double value) throws OutOfRangeException {
		// The index is checked first, so a bad index raises OutOfRangeException rather than an
		// array error.
		MatrixChecks.checkIndex(this, row, column);
		data[row][column] = value;
	}

	private double[][] copyData() {
    final int nRows = getRowCount();
		final double[][] dataCopy = new double[nRows][getColumnCount()];
		// The copy's rows are sized from row 0, and each source row is copied over its own length.
		for (int i = 0;i < nRows; ++i) System.arraycopy(data[i], 0, dataCopy[i], 0, data[i].length);
		return dataCopy;
	}

	public DenseMatrix3() {}

	@Override
	public double[] operate(double[] v) throws DimensionException3 {
		final int nRows = getRowCount();
		final int nCols = getColumnCount();
		// v needs one element per column, and the result has one per row: [[1,2],[3,4]] times
		// (1,1) gives (3,7).
		if (v.length != nCols) throw new DimensionException3(v.length, nCols);
    double[] out = new double[nRows];
		for (int row = 0; row < nRows; ++row) {
      double[] dataRow = data[row];
			double sum = 0;
			for (int i = 0; i < nCols; ++i) sum += dataRow[i] * v[i];
			out[row] = sum;
		}
		return out;
	}

	private void setData(double[][] matrix) throws DimensionException3, EmptyInputException, NullArgumentException {
    // data is still null when the constructor calls this, so setSubMatrix takes its allocating
    // branch and copies matrix into new storage.
    setSubMatrix(matrix, 0, 0);
}

	@Override
	public void multiplyEntry(int row, int column, double factor) throws OutOfRangeException {
		MatrixChecks.checkIndex(this, row, column);
		data[row][column] *= factor;
	}

	@Override
	public double walkColumnOrder(Objective eval) {
		final int rows = getRowCount();
		final int cols = getColumnCount();
		eval.start(rows, cols, 0, rows - 1, 0, cols - 1);
		// Column order: every row of column 0 is visited before column 1.
		for (int j = 0;j < cols; ++j) for (int i = 0;i < rows; ++i) eval.visit(i, j, data[i][j]);
		return eval.end();
	}

	@Override
	public int getRowCount() {
    return data == null ? 0 : data.length;}

	public DenseMatrix3 multiply(final DenseMatrix3 m) throws DimensionException3 {
		MatrixChecks.checkMultiplicationCompatible(this, m);
		final int nRows = getRowCount();
		final int nCols = m.getColumnCount();
		final int nSum = getColumnCount();
		final double[][] out = new double[nRows][nCols];
		// Each column of m is gathered once into mCol and reused for every row, so the inner loop
		// reads two contiguous arrays.
		final double[] mCol = new double[nSum];
		final double[][] mData = m.data;
		for (int col = 0; col < nCols; ++col) {
			for (int mRow = 0;mRow < nSum; ++mRow) mCol[mRow] = mData[mRow][col];
			for (int row = 0;row < nRows; ++row) {
				double[] dataRow = data[row];
				double sum = 0;
				// Row (1,2) against column (3,4) sums to 1*3 + 2*4 = 11.
				for (int i = 0;i < nSum; ++i) sum += dataRow[i] * mCol[i];
				out[row][col] = sum;
			}
		}
    // out is new, so it is wrapped without copying.
    return new DenseMatrix3(out, false);}

	@Override
	public void setSubMatrix(double[][] subMatrix, int row, int column) throws EmptyInputException, OutOfRangeException, DimensionException3, NullArgumentException {
		// While there is no data, only placement at (0,0) is accepted and the block becomes the
		// whole matrix; once data exists, the inherited version writes into it.
		if (data == null) {
			if (row > 0) throw new MessageException(ErrorConstants.FIRST_ROWS_NOT_INITIALIZED, row);
			if (column > 0) throw new MessageException(ErrorConstants.FIRST_COLUMNS_NOT_INITIALIZED, column);
			NullCheck.checkNotNull(subMatrix);
			final int nRows = subMatrix.length;
			if (nRows == 0) throw new EmptyInputException(ErrorConstants.AT_LEAST_ONE_ROW);
			final int nCols = subMatrix[0].length;
			if (nCols == 0) throw new EmptyInputException(ErrorConstants.AT_LEAST_ONE_COLUMN);
			// The size comes from the first row, and each row is checked against it as it is
			// copied.
			data = new double[subMatrix.length][nCols];
			for (int i = 0;i < data.length; ++i) {
				if (subMatrix[i].length != nCols) throw new DimensionException3(subMatrix[i].length, nCols);
				// row and column are both zero on this branch, so row i of the block lands in row
				// i of data.
				System.arraycopy(subMatrix[i], 0, data[i + row], column, nCols);
			}
		} else super.setSubMatrix(subMatrix, row, column);
	}

	@Override
	public double[] preMultiply(final double[] v) throws DimensionException3 {
		final int nRows = getRowCount();
		final int nCols = getColumnCount();
		// v needs one element per row; out[col] is the dot product of v with column col, which is
		// v times the matrix.
		if (v.length != nRows) throw new DimensionException3(v.length, nRows);
		final double[] out = new double[nCols];
		for (int col = 0; col < nCols; ++col) {
			double sum = 0;
			for (int i = 0; i < nRows; ++i) sum += data[i][col] * v[i];
			out[col] = sum;
		}
		return out;
	}

	@Override
	public double getEntry(int row, int column) throws OutOfRangeException {
		MatrixChecks.checkIndex(this, row, column);
		return data[row][column];
	}

	@Override
	public double walkSubMatrixRowOrder(Objective eval, int startRow, int endRow, int startColumn, int endColumn) throws OutOfRangeException, DimensionException {
		// The range is checked before start, so an invalid range never starts the visitor.
		MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
		// start receives the full shape together with the inclusive bounds that are actually
		// walked.
		eval.start(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
		for (int i = startRow; i <= endRow; ++i) {
      double[] dataI = data[i];
			for (int j = startColumn; j <= endColumn; ++j) eval.visit(i, j, dataI[j]);
		}
		return eval.end();
	}

	@Override
	public double updateRowOrder(EntryVisitor updater) {
		final int rows = getRowCount();
		final int cols = getColumnCount();
		updater.start(rows, cols, 0, rows - 1, 0, cols - 1);
		for (int i = 0;i < rows; ++i) {
      double[] dataI = data[i];
			// Each entry is replaced by the value the visitor returns for it.
			for (int j = 0; j < cols; ++j) dataI[j] = updater.visit(i, j, dataI[j]);
		}
    return updater.end();}

	/**
	 * Returns the live array, not a copy; writes through it skip the index checks, and resizing
	 * its rows breaks the rectangular shape that every method here relies on.
	 */
	public double[][] getDataRef() {
    return data;}

	@Override
	public double updateSubMatrixColumnOrder(EntryVisitor updater, int startRow, int endRow, int startColumn, int endColumn) throws OutOfRangeException, DimensionException {
		MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
		updater.start(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
		// Column-major over the inclusive range: the outer loop fixes the column and the inner
		// loop runs down the rows.
		for (int j = startColumn; j <= endColumn; ++j) for (int i = startRow; i <= endRow; ++i) {
      double[] dataI = data[i];
			dataI[j] = updater.visit(i, j, dataI[j]);
		}
		return updater.end();
	}

	@Override
	public Metric createMatrix(int rowDimension, int columnDimension) throws EvaluationException {
		return new DenseMatrix3(rowDimension, columnDimension);
	}

	public DenseMatrix3 add(final DenseMatrix3 m) throws DimensionException2 {
		// After this check m has the same shape, so indexing its rows by this matrix's counts
		// stays in range.
		MatrixChecks.checkAdditionCompatible(this, m);
		final int rows = getRowCount();
		final int cols = getColumnCount();
		final double[][] outData = new double[rows][cols];
		for (int row = 0;row < rows; ++row) {
      double[] dataRow = data[row];
			double[] mRow = m.data[row];
			double[] outDataRow = outData[row];
			for (int col = 0;col < cols; ++col) outDataRow[col] = dataRow[col] + mRow[col];
		}
    // outData is new, so it is shared rather than copied.
    return new DenseMatrix3(outData, false);
}

	@Override
	public void addToEntry(int row, int column, double increment) throws OutOfRangeException {
		MatrixChecks.checkIndex(this, row, column);
		data[row][column] += increment;
	}

	@Override
	public double walkSubMatrixColumnOrder(Objective eval, int startRow, int endRow, int startColumn, int endColumn) throws OutOfRangeException, DimensionException {
		MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
		eval.start(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
		for (int j = startColumn; j <= endColumn; ++j) for (int i = startRow; i <= endRow; ++i) eval.visit(i, j, data[i][j]);
		return eval.end();
	}

	public DenseMatrix3(double[] v) {
		final int rows = v.length;
		data = new double[rows][1];
		// Builds a single-column matrix with one row per element of v.
		for (int row = 0; row < rows; row++) data[row][0] = v[row];
	}

	@Override
	public double updateSubMatrixRowOrder(EntryVisitor updater, int startRow, int endRow, int startColumn, int endColumn) throws OutOfRangeException, DimensionException {
		MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
		updater.start(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
		for (int i = startRow; i <= endRow; ++i) {
      double[] dataI = data[i];
			for (int j = startColumn; j <= endColumn; ++j) dataI[j] = updater.visit(i, j, dataI[j]);
		}
		return updater.end();
	}

	@Override
	public double updateColumnOrder(EntryVisitor updater) {
		final int cols = getColumnCount();
		final int rows = getRowCount();
		updater.start(rows, cols, 0, rows - 1, 0, cols - 1);
		for (int j = 0;j < cols; ++j) for (int i = 0;i < rows; ++i) {
      double[] dataI = data[i];
			dataI[j] = updater.visit(i, j, dataI[j]);
		}
		return updater.end();
	}

	/**
	 * Copies d through setData, so later edits to d do not reach this matrix.
	 */
	public DenseMatrix3(double[][] d) throws DimensionException3, EmptyInputException, NullArgumentException {
    setData(d);}

	public DenseMatrix3 subtract(final DenseMatrix3 m) throws DimensionException2 {
		// Same shape rule as add; each entry is this minus m.
		MatrixChecks.checkSubtractionCompatible(this, m);
		final int nRows = getRowCount();
		final int nCols = getColumnCount();
		final double[][] outData = new double[nRows][nCols];
		for (int row = 0;row < nRows; ++row) {
      double[] dataRow = data[row];
			double[] mRow = m.data[row];
			double[] outDataRow = outData[row];
			for (int col = 0;col < nCols; ++col) outDataRow[col] = dataRow[col] - mRow[col];
		}
    return new DenseMatrix3(outData, false);}

	/** A matrix of the given shape holding the entries row after row (SerializedMatrix). */
	public DenseMatrix3(int rowDimension, int columnDimension, double[] entries) {
		// Entries are read row after row: in a 2x3 matrix, row 1 takes entries[3] through
		// entries[5].
		this(rowDimension, columnDimension);
		for (int i = 0; i < rowDimension; i++)
			System.arraycopy(entries, i * columnDimension, data[i], 0, columnDimension);
	}
}
