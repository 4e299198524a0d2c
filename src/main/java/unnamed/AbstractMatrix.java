/*
 * Gives a real matrix every operation of Metric, built only on getEntry, setEntry, the row and
 * column counts and createMatrix, which a subclass supplies. Results go into fresh matrices from
 * createMatrix, so the result has the subclass's kind, while in-place methods such as setRow,
 * setSubMatrix and the update walks write through setEntry. Determinant, solve and inverse share
 * one private lower-upper decomposition with row pivots, worked on a copy of the entries. Many
 * public methods are other names for the same work and only forward to it.
 */
package unnamed;

/**
 * Base of the real matrices: every operation of {@link Metric} built on the entries, the
 * dimensions and a way to make a new matrix of the same kind.
 */
public abstract class AbstractMatrix implements Metric {

	protected AbstractMatrix() {
	}

	/**
	 * Rejects a zero or negative row or column count before a subclass builds its storage; the
	 * counts are not kept here, so the subclass must hold them itself.
	 */
	protected AbstractMatrix(int rows, int columns) throws EvaluationException {
		if (rows < 1) throw new EvaluationException(rows);
		if (columns < 1) throw new EvaluationException(columns);
	}

	public abstract double getEntry(int row, int column) throws OutOfRangeException;

	public abstract void setEntry(int row, int column, double value) throws OutOfRangeException;

	public abstract Metric createMatrix(int rows, int columns) throws EvaluationException;

	public abstract Metric copy();

	/** The rows; a subclass gives this or {@link #getOffset()}. */
	public int getRowCount() {
		// A subclass must override getRowCount or getOffset; if it overrides neither, the two call
		// each other without end and the stack overflows.
		return getOffset();
	}

	/** The columns; a subclass gives this or {@link #getLength()}. */
	public int getColumnCount() {
		// The same holds for getColumnCount and getLength: a subclass must override at least one
		// of the pair.
		return getLength();
	}

	public int getLength() {
		return getColumnCount();
	}

	public int getOffset() {
		return getRowCount();
	}

	/** Whether the matrix is square. */
	public boolean isValid() {
		return getRowCount() == getColumnCount();
	}

	public boolean isSquare() {
		return isValid();
	}

	public void addToEntry(int row, int column, double increment) throws OutOfRangeException {
		setEntry(row, column, getEntry(row, column) + increment);
	}

	public void multiplyEntry(int row, int column, double factor) throws OutOfRangeException {
		setEntry(row, column, getEntry(row, column) * factor);
	}

	public void increment(int row, int column, double increment) throws OutOfRangeException {
		addToEntry(row, column, increment);
	}

	public double get(int row, int column) throws OutOfRangeException {
		return getEntry(row, column);
	}

	public void set(int row, int column, double value) throws OutOfRangeException {
		setEntry(row, column, value);
	}

	public double[][] getData() {
		// Builds a new array filled entry by entry, so writing into it later does not change the
		// matrix.
		double[][] d = new double[getRowCount()][getColumnCount()];
		for (int i = 0; i < d.length; i++)
			for (int j = 0; j < d[i].length; j++) d[i][j] = getEntry(i, j);
		return d;
	}

	public double[][] toArray() {
		return getData();
	}

	public double[] getRow(int row) throws OutOfRangeException {
		MatrixChecks.checkRowIndex(this, row);
		double[] r = new double[getColumnCount()];
		for (int j = 0; j < r.length; j++) r[j] = getEntry(row, j);
		return r;
	}

	public double[] getColumn(int column) throws OutOfRangeException {
		MatrixChecks.checkColumnIndex(this, column);
		double[] c = new double[getRowCount()];
		for (int i = 0; i < c.length; i++) c[i] = getEntry(i, column);
		return c;
	}

	public void setRow(int row, double[] array) throws OutOfRangeException, DimensionException2 {
		MatrixChecks.checkRowIndex(this, row);
		// The array must have exactly one value per column; a shorter or longer one is refused
		// before any entry is written, so a failed call leaves the row as it was.
		if (array.length != getColumnCount()) throw new DimensionException2(1, array.length, 1, getColumnCount());
		for (int j = 0; j < array.length; j++) setEntry(row, j, array[j]);
	}

	public void setColumnValues(int column, double[] array) throws OutOfRangeException, DimensionException2 {
		MatrixChecks.checkColumnIndex(this, column);
		if (array.length != getRowCount()) throw new DimensionException2(array.length, 1, getRowCount(), 1);
		for (int i = 0; i < array.length; i++) setEntry(i, column, array[i]);
	}

	public Metric getRowBlock(int row) throws OutOfRangeException {
		// A one-row block over every column, made by getBlock, so the result is a new matrix of
		// the subclass's kind.
		return getBlock(row, row, 0, getColumnCount() - 1);
	}

	public Metric getColumnBlock(int column) throws OutOfRangeException {
		return getBlock(0, getRowCount() - 1, column, column);
	}

	public void setRow(int row, Metric matrix) throws OutOfRangeException, DimensionException2 {
		// The argument must be a single row as wide as this matrix; only its row 0 is then copied.
		if (matrix.getOffset() != 1 || matrix.getLength() != getColumnCount())
			throw new DimensionException2(matrix.getOffset(), matrix.getLength(), 1, getColumnCount());
		setRow(row, matrix.getRow(0));
	}

	public void setColumn(int column, Metric matrix) throws OutOfRangeException, DimensionException2 {
		if (matrix.getOffset() != getRowCount() || matrix.getLength() != 1)
			throw new DimensionException2(matrix.getOffset(), matrix.getLength(), getRowCount(), 1);
		setColumnValues(column, matrix.getColumn(0));
	}

	public Tile getRowTile(int row) throws OutOfRangeException {
		return new TileImpl(getRow(row), false);
	}

	public Tile getColumnTile(int column) throws OutOfRangeException {
		return new TileImpl(getColumn(column), false);
	}

	public void setRowTile(int row, Tile vector) throws OutOfRangeException, DimensionException2 {
		setRow(row, vector.toArray());
	}

	public void setColumnTile(int column, Tile vector) throws OutOfRangeException, DimensionException2 {
		setColumnValues(column, vector.toArray());
	}

	public Metric getBlock(int startRow, int endRow, int startColumn, int endColumn) throws OutOfRangeException, DimensionException {
		MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
		// The block's size follows from the inclusive bounds: rows 1 to 2 give 2 rows, and entry
		// (i, j) lands at (i - startRow, j - startColumn) in the new matrix.
		Metric m = createMatrix(endRow - startRow + 1, endColumn - startColumn + 1);
		for (int i = startRow; i <= endRow; i++)
			for (int j = startColumn; j <= endColumn; j++) m.set(i - startRow, j - startColumn, getEntry(i, j));
		return m;
	}

	public Metric select(int[] rows, int[] columns) throws NullArgumentException, EmptyInputException, OutOfRangeException {
		MatrixChecks.checkSubMatrixIndex(this, rows, columns);
		// Entry (i, j) of the result is taken from rows[i] and columns[j], so the order of the two
		// arrays sets the order of the result's rows and columns.
		Metric m = createMatrix(rows.length, columns.length);
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < columns.length; j++) m.set(i, j, getEntry(rows[i], columns[j]));
		return m;
	}

	/** Copies the entries of the block into the destination array. */
	public void setBlock(int startRow, int endRow, int startColumn, int endColumn, double[][] destination)
			throws OutOfRangeException, DimensionException, DimensionException2 {
		MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
		int rows = endRow - startRow + 1, columns = endColumn - startColumn + 1;
		// Only the length of the destination's first row is checked against the column count; a
		// larger destination is allowed and its extra cells are left as they were.
		if (destination.length < rows || destination[0].length < columns)
			throw new DimensionException2(destination.length, destination[0].length, rows, columns);
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < columns; j++) destination[i][j] = getEntry(startRow + i, startColumn + j);
	}

	/** Copies the entries at the rows and columns into the destination array. */
	public void setBlock(int[] rows, int[] columns, double[][] destination)
			throws OutOfRangeException, NullArgumentException, EmptyInputException, DimensionException2 {
		MatrixChecks.checkSubMatrixIndex(this, rows, columns);
		if (destination.length < rows.length || destination[0].length < columns.length)
			throw new DimensionException2(destination.length, destination[0].length, rows.length, columns.length);
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < columns.length; j++) destination[i][j] = getEntry(rows[i], columns[j]);
	}

	/** Puts the array into the matrix from the given row and column on. */
	public void setSubMatrix(double[][] subMatrix, int row, int column)
			throws EmptyInputException, OutOfRangeException, DimensionException3, NullArgumentException {
		// Every check runs before the first write, so a null, empty or ragged array, or one that
		// would overrun the matrix, throws with the matrix left unchanged.
		NullCheck.checkNotNull(subMatrix);
		if (subMatrix.length == 0) throw new EmptyInputException(ErrorConstants.AT_LEAST_ONE_ROW);
		int columns = subMatrix[0].length;
		if (columns == 0) throw new EmptyInputException(ErrorConstants.AT_LEAST_ONE_COLUMN);
		// Every row must have the length of the first row.
		for (double[] r : subMatrix)
			if (r.length != columns) throw new DimensionException3(r.length, columns);
		MatrixChecks.checkRowIndex(this, row);
		MatrixChecks.checkColumnIndex(this, column);
		// Checking the last row and column the array would cover, as well as the first, ensures
		// the whole array fits inside the matrix.
		MatrixChecks.checkRowIndex(this, row + subMatrix.length - 1);
		MatrixChecks.checkColumnIndex(this, column + columns - 1);
		for (int i = 0; i < subMatrix.length; i++)
			for (int j = 0; j < columns; j++) setEntry(row + i, column + j, subMatrix[i][j]);
	}

	public void setData(double[][] data, int row, int column)
			throws EmptyInputException, OutOfRangeException, DimensionException3, NullArgumentException {
		setSubMatrix(data, row, column);
	}

	public Metric createMetric(int rows, int columns) throws EvaluationException {
		return createMatrix(rows, columns);
	}

	public Metric add(Metric m) throws DimensionException2 {
		MatrixChecks.checkAdditionCompatible(this, m);
		Metric out = createMatrix(getRowCount(), getColumnCount());
		for (int i = 0; i < getRowCount(); i++)
			for (int j = 0; j < getColumnCount(); j++) out.set(i, j, getEntry(i, j) + m.get(i, j));
		return out;
	}

	public Metric subtract(Metric m) throws DimensionException2 {
		MatrixChecks.checkSubtractionCompatible(this, m);
		Metric out = createMatrix(getRowCount(), getColumnCount());
		for (int i = 0; i < getRowCount(); i++)
			for (int j = 0; j < getColumnCount(); j++) out.set(i, j, getEntry(i, j) - m.get(i, j));
		return out;
	}

	public Metric addScalar(double d) {
		Metric out = createMatrix(getRowCount(), getColumnCount());
		for (int i = 0; i < getRowCount(); i++)
			for (int j = 0; j < getColumnCount(); j++) out.set(i, j, getEntry(i, j) + d);
		return out;
	}

	public Metric scale(double factor) {
		Metric out = createMatrix(getRowCount(), getColumnCount());
		for (int i = 0; i < getRowCount(); i++)
			for (int j = 0; j < getColumnCount(); j++) out.set(i, j, getEntry(i, j) * factor);
		return out;
	}

	/** This matrix times m. */
	public Metric multiply(Metric m) throws DimensionException3 {
		// The result has this matrix's row count and m's column count: a 2 by 3 matrix times a 3
		// by 4 one gives 2 by 4, each entry a sum of 3 products.
		MatrixChecks.checkMultiplicationCompatible(this, m);
		Metric out = createMatrix(getRowCount(), m.getLength());
		for (int i = 0; i < getRowCount(); i++)
			for (int j = 0; j < m.getLength(); j++) {
				double sum = 0;
				for (int k = 0; k < getColumnCount(); k++) sum += getEntry(i, k) * m.get(k, j);
				out.set(i, j, sum);
			}
		return out;
	}

	/** m times this matrix. */
	public Metric multiplyRight(Metric m) throws DimensionException3 {
		// Reversed order of multiplication: the product is computed by m, so its kind comes from
		// m's createMatrix.
		return m.multiply(this);
	}

	public Metric power(int p) throws NumberWrapper, MatrixShapeException {
		if (p < 0) throw new NumberWrapper(ErrorConstants.NOT_POSITIVE_COUNT, p);
		// Only a square matrix has powers; p must be zero or more.
		if (!isValid()) throw new MatrixShapeException(getRowCount(), getColumnCount());
		Metric result = createMatrix(getRowCount(), getColumnCount());
		// Starts from a new matrix with ones on its diagonal and multiplies by this matrix p
		// times, so p = 0 returns that start and p = 3 does three products.
		for (int i = 0; i < getRowCount(); i++) result.set(i, i, 1);
		for (int k = 0; k < p; k++) result = result.multiply(this);
		return result;
	}

	public Metric transpose() {
		Metric out = createMatrix(getColumnCount(), getRowCount());
		for (int i = 0; i < getRowCount(); i++)
			for (int j = 0; j < getColumnCount(); j++) out.set(j, i, getEntry(i, j));
		return out;
	}

	/** The largest sum of absolute values in a column. */
	public double getNorm() {
		// Column sums of absolute values, taking the largest: for rows (1, -2) and (3, 4) the
		// column sums are 4 and 6, so the result is 6.
		double max = 0;
		for (int j = 0; j < getColumnCount(); j++) {
			double sum = 0;
			for (int i = 0; i < getRowCount(); i++) sum += Math.abs(getEntry(i, j));
			max = Math.max(max, sum);
		}
		return max;
	}

	public double getTrace() throws MatrixShapeException {
		if (!isValid()) throw new MatrixShapeException(getRowCount(), getColumnCount());
		double t = 0;
		for (int i = 0; i < getRowCount(); i++) t += getEntry(i, i);
		return t;
	}

	public double[] operate(double[] v) throws DimensionException3 {
		if (v.length != getColumnCount()) throw new DimensionException3(v.length, getColumnCount());
		double[] out = new double[getRowCount()];
		for (int i = 0; i < out.length; i++)
			for (int j = 0; j < v.length; j++) out[i] += getEntry(i, j) * v[j];
		return out;
	}

	public double[] preMultiply(double[] v) throws DimensionException3 {
		if (v.length != getRowCount()) throw new DimensionException3(v.length, getRowCount());
		double[] out = new double[getColumnCount()];
		for (int j = 0; j < out.length; j++)
			for (int i = 0; i < v.length; i++) out[j] += getEntry(i, j) * v[i];
		return out;
	}

	public double[] multiplyVector(double[] vector) throws DimensionException3 {
		return operate(vector);
	}

	public Tile multiplyTile(Tile vector) throws DimensionException3 {
		return new TileImpl(operate(vector.toArray()), false);
	}

	/** The lower-upper decomposition with row pivots: {lu, pivots, sign} or null when singular. */
	private Object[] decompose() throws MatrixShapeException {
		if (!isValid()) throw new MatrixShapeException(getRowCount(), getColumnCount());
		int n = getRowCount();
		// Works on a copy of the entries, so decomposing never changes the matrix.
		double[][] lu = getData();
		int[] pivot = new int[n];
		int sign = 1;
		for (int i = 0; i < n; i++) pivot[i] = i;
		for (int k = 0; k < n; k++) {
			int p = k;
			// Partial pivoting picks the row at or below k with the largest absolute entry in
			// column k, which keeps the divisions that follow as large as possible.
			for (int i = k + 1; i < n; i++)
				if (Math.abs(lu[i][k]) > Math.abs(lu[p][k])) p = i;
			// A pivot below 1e-11 in size counts as zero and marks the matrix singular:
			// determinant then returns 0 and solve throws.
			if (Math.abs(lu[p][k]) < 1e-11) return null;
			if (p != k) {
				// Whole rows are swapped, the stored multipliers with them, while pivot records
				// which original row now sits in each place and sign flips once per swap for the
				// determinant.
				double[] t = lu[p]; lu[p] = lu[k]; lu[k] = t;
				int ti = pivot[p]; pivot[p] = pivot[k]; pivot[k] = ti;
				sign = -sign;
			}
			for (int i = k + 1; i < n; i++) {
				// The multiplier is stored where the zero would go, so lu holds the lower factor
				// (with an unstated unit diagonal) below the diagonal and the upper factor on and
				// above it.
				lu[i][k] /= lu[k][k];
				for (int j = k + 1; j < n; j++) lu[i][j] -= lu[i][k] * lu[k][j];
			}
		}
		return new Object[] { lu, pivot, sign };
	}

	public double getDeterminant() throws MatrixShapeException {
		Object[] d = decompose();
		if (d == null) return 0;
		double[][] lu = (double[][]) d[0];
		// The determinant is the swap sign times the product of the upper factor's diagonal: for
		// rows (2, 1) and (4, 3) one swap gives sign -1 and diagonal 4 and -0.5, so the result is
		// 2.
		double det = (Integer) d[2];
		for (int i = 0; i < lu.length; i++) det *= lu[i][i];
		return det;
	}

	/** The x with this matrix times x equal to b. */
	public double[] solve(double[] b) throws DimensionException3 {
		if (b.length != getRowCount()) throw new DimensionException3(b.length, getRowCount());
		Object[] d = decompose();
		if (d == null) throw new MathException2(ErrorConstants.SINGULAR_MATRIX);
		double[][] lu = (double[][]) d[0];
		int[] pivot = (int[]) d[1];
		int n = b.length;
		double[] x = new double[n];
		for (int i = 0; i < n; i++) {
			// Forward substitution starts from b reordered by pivot; the lower factor has ones on
			// its diagonal, so no division is needed here.
			x[i] = b[pivot[i]];
			for (int j = 0; j < i; j++) x[i] -= lu[i][j] * x[j];
		}
		// Back substitution through the upper factor divides by its diagonal. With rows (2, 1) and
		// (4, 3) and b = (3, 7), the forward pass gives (7, -0.5) and this pass gives x = (1, 1).
		for (int i = n - 1; i >= 0; i--) {
			for (int j = i + 1; j < n; j++) x[i] -= lu[i][j] * x[j];
			x[i] /= lu[i][i];
		}
		return x;
	}

	public Tile solveTile(Tile vector) throws DimensionException3 {
		return new TileImpl(solve(vector.toArray()), false);
	}

	public Metric inverse() {
		int n = getRowCount();
		Metric inv = createMatrix(n, n);
		// Column j of the inverse solves the system whose right side is the j-th unit vector, so
		// the matrix is decomposed again for every column and a singular matrix throws from solve.
		for (int j = 0; j < n; j++) {
			double[] e = new double[n];
			e[j] = 1;
			inv.setColumnValues(j, solve(e));
		}
		return inv;
	}

	public double walkRowOrder(Objective visitor) {
		return walkSubMatrixRowOrder(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
	}

	public double walkColumnOrder(Objective visitor) {
		return walkSubMatrixColumnOrder(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
	}

	public double walkSubMatrixRowOrder(Objective visitor, int startRow, int endRow, int startColumn, int endColumn)
			throws OutOfRangeException, DimensionException {
		MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
		// The visitor learns the full dimensions and the bounds before the first entry, and the
		// walk returns whatever its end gives.
		visitor.start(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
		for (int i = startRow; i <= endRow; i++)
			for (int j = startColumn; j <= endColumn; j++) visitor.visit(i, j, getEntry(i, j));
		return visitor.end();
	}

	public double walkSubMatrixColumnOrder(Objective visitor, int startRow, int endRow, int startColumn, int endColumn)
			throws OutOfRangeException, DimensionException {
		MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
		visitor.start(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
		for (int j = startColumn; j <= endColumn; j++)
			for (int i = startRow; i <= endRow; i++) visitor.visit(i, j, getEntry(i, j));
		return visitor.end();
	}

	public double updateRowOrder(EntryVisitor visitor) {
		return updateSubMatrixRowOrder(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
	}

	public double updateColumnOrder(EntryVisitor visitor) {
		return updateSubMatrixColumnOrder(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
	}

	public double updateSubMatrixRowOrder(EntryVisitor visitor, int startRow, int endRow, int startColumn, int endColumn)
			throws OutOfRangeException, DimensionException {
		MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
		visitor.start(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
		for (int i = startRow; i <= endRow; i++)
			for (int j = startColumn; j <= endColumn; j++) setEntry(i, j, visitor.visit(i, j, getEntry(i, j)));
		return visitor.end();
	}

	public double updateSubMatrixColumnOrder(EntryVisitor visitor, int startRow, int endRow, int startColumn, int endColumn)
			throws OutOfRangeException, DimensionException {
		MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
		visitor.start(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
		// The same as updateSubMatrixRowOrder, but column by column, which matters only to a
		// visitor whose results depend on the order of its visits.
		for (int j = startColumn; j <= endColumn; j++)
			for (int i = startRow; i <= endRow; i++) setEntry(i, j, visitor.visit(i, j, getEntry(i, j)));
		return visitor.end();
	}

	/**
	 * The methods from here on are other names: taking an Objective they only read, taking an
	 * EntryVisitor they write back, and the fetch forms go column by column.
	 */
	public double readValue(Objective visitor) {
		return walkRowOrder(visitor);
	}

	public double getValue(Objective visitor) {
		return walkRowOrder(visitor);
	}

	public double fetchValue(Objective visitor) {
		return walkColumnOrder(visitor);
	}

	public double readValue(EntryVisitor visitor) {
		return updateRowOrder(visitor);
	}

	public double getValue(EntryVisitor visitor) {
		return updateRowOrder(visitor);
	}

	public double fetchValue(EntryVisitor visitor) {
		return updateColumnOrder(visitor);
	}

	public double readEntry(Objective visitor, int startRow, int endRow, int startColumn, int endColumn) {
		return walkSubMatrixRowOrder(visitor, startRow, endRow, startColumn, endColumn);
	}

	public double getEntry(Objective visitor, int startRow, int endRow, int startColumn, int endColumn) {
		return walkSubMatrixRowOrder(visitor, startRow, endRow, startColumn, endColumn);
	}

	public double fetchEntry(Objective visitor, int startRow, int endRow, int startColumn, int endColumn) {
		return walkSubMatrixColumnOrder(visitor, startRow, endRow, startColumn, endColumn);
	}

	public double readEntry(EntryVisitor visitor, int startRow, int endRow, int startColumn, int endColumn) {
		return updateSubMatrixRowOrder(visitor, startRow, endRow, startColumn, endColumn);
	}

	public double getEntry(EntryVisitor visitor, int startRow, int endRow, int startColumn, int endColumn) {
		return updateSubMatrixRowOrder(visitor, startRow, endRow, startColumn, endColumn);
	}

	public double fetchEntry(EntryVisitor visitor, int startRow, int endRow, int startColumn, int endColumn) {
		return updateSubMatrixColumnOrder(visitor, startRow, endRow, startColumn, endColumn);
	}
}
