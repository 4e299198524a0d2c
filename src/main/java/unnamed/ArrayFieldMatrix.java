/*
 * Dense matrix of field elements, held as an array of row arrays, with the field taken from the
 * data or given explicitly. Arithmetic, copying and slicing read through getEntry and write into a
 * fresh grid from createGrid, leaving this matrix unchanged. Only the set methods, addToEntry,
 * multiplyEntry and changing visitors alter entries.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * A {@link Grid} that keeps its entries in a two-dimensional array. Its operations go through
 * {@link #getEntry}, {@link #setEntry} and {@link #createGrid}, so that {@link SparseFieldMatrix} shares
 * them over its own storage. Ranges are (startRow, endRow, startColumn, endColumn), ends included; a
 * visitor is started with (rows, columns, startRow, endRow, startColumn, endColumn).
 */
public class ArrayFieldMatrix<T extends FieldElement<T>> implements Grid<T> {

	/**
	 * Supplies zero for new entries and the runtime class of every array this matrix allocates.
	 */
	private final ElementField<T> field;
	/**
	 * Rows of equal length; null only when the protected constructor is used.
	 */
	private final T[][] data;

	public ArrayFieldMatrix(final T[][] d) {
		this(d, true);
	}

	public ArrayFieldMatrix(final T[][] d, final boolean copyArray) {
		// Rejects no rows, an empty first row, and any row whose length differs from the first;
		// rows of 3 and 2 report (3, 2).
		if (d.length == 0) {
			throw new DimensionException(ErrorKeys.EMPTY_ROW_DATA);
		}
		if (d[0].length == 0) {
			throw new DimensionException(ErrorKeys.EMPTY_COLUMN_DATA);
		}
		for (final T[] row : d) {
			if (row.length != d[0].length) {
				throw new DimensionException(ErrorKeys.ROW_LENGTH_MISMATCH, d[0].length, row.length);
			}
		}
		// The field comes from the first entry, so that entry must not be null.
		field = d[0][0].getField();
		if (copyArray) {
			// Copies the outer array and each row; the element objects themselves are shared.
			data = d.clone();
			for (int i = 0; i < d.length; i++) {
				data[i] = d[i].clone();
			}
		} else {
			// Without copying, this matrix and the caller see each other's later writes to the
			// array.
			data = d;
		}
	}

	public ArrayFieldMatrix(final ElementField<T> field, final int rows, final int columns) {
		if (rows < 1 || columns < 1) {
			// Reports the smaller size, so 3 rows by 0 columns reports 0.
			throw new DimensionException(ErrorKeys.NOT_POSITIVE, Math.min(rows, columns));
		}
		this.field = field;
		data = newMatrix(rows, columns);
		for (final T[] row : data) {
			// Every slot starts as the same zero object from the field.
			Arrays.fill(row, field.getZero());
		}
	}

	/** For a subclass that keeps the entries itself. */
	protected ArrayFieldMatrix(final ElementField<T> field) {
		// With data null, a subclass must override getRowDimension, getColumnDimension, getEntry
		// and setEntry, which read the array directly; getDataRef returns null for it.
		this.field = field;
		data = null;
	}

	public int getRowDimension() {
		return data.length;
	}

	public int getColumnDimension() {
		// Reads row 0, which the public constructors guarantee exists.
		return data[0].length;
	}

	public T getEntry(final int row, final int column) {
		checkIndex(row, column);
		return data[row][column];
	}

	public void setEntry(final int row, final int column, final T value) {
		checkIndex(row, column);
		data[row][column] = value;
	}

	public Grid<T> createGrid(final int rows, final int columns) {
		return new ArrayFieldMatrix<T>(field, rows, columns);
	}

	public ElementField<T> getValueProvider() {
		return field;
	}

	protected void checkIndex(final int row, final int column) {
		// Both indexes are zero-based; the exception carries the offending index and the allowed
		// range 0 to size - 1.
		if (row < 0 || row >= getRowDimension()) {
			throw new IndexRangeException(ErrorKeys.ROW_INDEX_OUT_OF_RANGE, row, 0, getRowDimension() - 1);
		}
		if (column < 0 || column >= getColumnDimension()) {
			throw new IndexRangeException(ErrorKeys.COLUMN_INDEX_OUT_OF_RANGE, column, 0, getColumnDimension() - 1);
		}
	}

	@SuppressWarnings("unchecked")
	private T[] newArray(final int n) {
		// The array's element class is the runtime class of the field's zero, so each entry stored
		// into it must be an instance of that class or an ArrayStoreException follows.
		final T[] out = (T[]) Array.newInstance(field.getZero().getClass(), n);
		Arrays.fill(out, field.getZero());
		return out;
	}

	public Grid<T> copy() {
		// A full-range sub-grid, so the copy is built through createGrid and shares element
		// objects with this matrix.
		return getSubGrid(0, getRowDimension() - 1, 0, getColumnDimension() - 1);
	}

	public T[][] getData() {
		final T[][] out = newMatrix(getRowDimension(), getColumnDimension());
		for (int i = 0; i < out.length; i++) {
			// Each row is a fresh array from getRow, so the caller may change the result without
			// touching this matrix.
			out[i] = getRow(i);
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	private T[][] newMatrix(final int rows, final int columns) {
		return (T[][]) Array.newInstance(field.getZero().getClass(), rows, columns);
	}

	public Grid<T> add(final Grid<T> m) {
		// Sizes must match exactly; the sum goes into a new grid of the same shape.
		MatrixUtils.checkEqualDimensions(this, m);
		final Grid<T> out = createGrid(getRowDimension(), getColumnDimension());
		for (int i = 0; i < getRowDimension(); i++) {
			for (int j = 0; j < getColumnDimension(); j++) {
				out.setEntry(i, j, getEntry(i, j).add(m.getEntry(i, j)));
			}
		}
		return out;
	}

	public Grid<T> subtract(final Grid<T> m) {
		MatrixUtils.checkEqualDimensions(this, m);
		final Grid<T> out = createGrid(getRowDimension(), getColumnDimension());
		for (int i = 0; i < getRowDimension(); i++) {
			for (int j = 0; j < getColumnDimension(); j++) {
				out.setEntry(i, j, getEntry(i, j).subtract(m.getEntry(i, j)));
			}
		}
		return out;
	}

	/**
	 * Adds d to every entry, not only the diagonal.
	 */
	public Grid<T> add(final T d) {
		final Grid<T> out = createGrid(getRowDimension(), getColumnDimension());
		for (int i = 0; i < getRowDimension(); i++) {
			for (int j = 0; j < getColumnDimension(); j++) {
				out.setEntry(i, j, getEntry(i, j).add(d));
			}
		}
		return out;
	}

	public Grid<T> multiply(final T d) {
		final Grid<T> out = createGrid(getRowDimension(), getColumnDimension());
		for (int i = 0; i < getRowDimension(); i++) {
			for (int j = 0; j < getColumnDimension(); j++) {
				out.setEntry(i, j, getEntry(i, j).multiply(d));
			}
		}
		return out;
	}

	public Grid<T> multiply(final Grid<T> m) {
		// This matrix's column count must equal m's row count; a 2x3 times a 3x4 gives a 2x4
		// result whose entries each sum three products, starting from the field's zero.
		MatrixUtils.checkMultiplicable(this, m);
		final Grid<T> out = createGrid(getRowDimension(), m.getColumnDimension());
		for (int i = 0; i < getRowDimension(); i++) {
			for (int j = 0; j < m.getColumnDimension(); j++) {
				T sum = field.getZero();
				for (int k = 0; k < getColumnDimension(); k++) {
					sum = sum.add(getEntry(i, k).multiply(m.getEntry(k, j)));
				}
				out.setEntry(i, j, sum);
			}
		}
		return out;
	}

	public Grid<T> multiplyLeft(final Grid<T> m) {
		// Returns m times this, which m itself computes.
		return m.multiply(this);
	}

	public T[] multiply(final T[] v) {
		// v must have one value per column; each result slot starts at zero from newArray and
		// gains that row's products with v.
		if (v.length != getColumnDimension()) {
			throw new SizeMismatchException(v.length, getColumnDimension());
		}
		final T[] out = newArray(getRowDimension());
		for (int i = 0; i < out.length; i++) {
			for (int k = 0; k < v.length; k++) {
				out[i] = out[i].add(getEntry(i, k).multiply(v[k]));
			}
		}
		return out;
	}

	public T[] multiplyLeft(final T[] v) {
		// Computes v times this, a row vector with one value per column; v needs one value per
		// row.
		if (v.length != getRowDimension()) {
			throw new SizeMismatchException(v.length, getRowDimension());
		}
		final T[] out = newArray(getColumnDimension());
		for (int j = 0; j < out.length; j++) {
			for (int k = 0; k < v.length; k++) {
				out[j] = out[j].add(v[k].multiply(getEntry(k, j)));
			}
		}
		return out;
	}

	public FieldVector<T> multiply(final FieldVector<T> v) {
		// The vector is copied into an array first, and the result array is handed to
		// ArrayFieldVector without another copy.
		return new ArrayFieldVector<T>(multiply(toArray(v)), false);
	}

	public FieldVector<T> multiplyLeft(final FieldVector<T> v) {
		return new ArrayFieldVector<T>(multiplyLeft(toArray(v)), false);
	}

	private T[] toArray(final FieldVector<T> v) {
		final T[] out = newArray(v.getDimension());
		for (int i = 0; i < out.length; i++) {
			out[i] = v.getEntry(i);
		}
		return out;
	}

	public void addToEntry(final int row, final int column, final T value) {
		// Reads, combines and writes back through getEntry and setEntry, so both index checks
		// apply.
		setEntry(row, column, getEntry(row, column).add(value));
	}

	public void multiplyEntry(final int row, final int column, final T value) {
		setEntry(row, column, getEntry(row, column).multiply(value));
	}

	public Grid<T> getSubGrid(final int startRow, final int endRow, final int startColumn, final int endColumn) {
		// Ends are included: (1, 2, 0, 0) yields a 2x1 grid of rows 1 and 2 of column 0.
		MatrixUtils.checkSubMatrixRange(this, startRow, endRow, startColumn, endColumn);
		final Grid<T> out = createGrid(endRow - startRow + 1, endColumn - startColumn + 1);
		for (int i = startRow; i <= endRow; i++) {
			for (int j = startColumn; j <= endColumn; j++) {
				out.setEntry(i - startRow, j - startColumn, getEntry(i, j));
			}
		}
		return out;
	}

	public Grid<T> getSubGrid(final int[] rows, final int[] columns) {
		MatrixUtils.checkSubMatrixIndices(this, rows, columns);
		final Grid<T> out = createGrid(rows.length, columns.length);
		out.visit(new PairedIndexRemap(this, field.getZero(), rows, columns));
		return out;
	}

	public void copySubGrid(final int startRow, final int endRow, final int startColumn, final int endColumn,
			final T[][] destination) {
		MatrixUtils.checkSubMatrixRange(this, startRow, endRow, startColumn, endColumn);
		// The destination may be larger than the range; only its top-left block of that size is
		// written.
		checkDestination(destination, endRow - startRow + 1, endColumn - startColumn + 1);
		for (int i = startRow; i <= endRow; i++) {
			for (int j = startColumn; j <= endColumn; j++) {
				destination[i - startRow][j - startColumn] = getEntry(i, j);
			}
		}
	}

	public void copySubGrid(final int[] rows, final int[] columns, final T[][] destination) {
		MatrixUtils.checkSubMatrixIndices(this, rows, columns);
		checkDestination(destination, rows.length, columns.length);
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < columns.length; j++) {
				destination[i][j] = getEntry(rows[i], columns[j]);
			}
		}
	}

	private static void checkDestination(final Object[][] destination, final int rows, final int columns) {
		// Only the length of the first destination row is compared with the column count.
		if (destination.length < rows || destination[0].length < columns) {
			throw new DimensionException(ErrorKeys.DIMENSIONS_MISMATCH, destination.length, destination[0].length,
					rows, columns);
		}
	}

	public void setSubGrid(final T[][] sub, final int row, final int column) {
		// The target range is checked with the first row's length before writing; a later row of
		// another length is found only when reached, after the rows before it were already
		// written.
		MatrixUtils.checkSubMatrixRange(this, row, row + sub.length - 1, column, column + sub[0].length - 1);
		for (int i = 0; i < sub.length; i++) {
			if (sub[i].length != sub[0].length) {
				throw new DimensionException(ErrorKeys.ROW_LENGTH_MISMATCH, sub[0].length, sub[i].length);
			}
			for (int j = 0; j < sub[i].length; j++) {
				setEntry(row + i, column + j, sub[i][j]);
			}
		}
	}

	public Grid<T> getRowGrid(final int row) {
		// A 1 x columns grid holding that row's entries.
		return getSubGrid(row, row, 0, getColumnDimension() - 1);
	}

	public Grid<T> getColumnGrid(final int column) {
		return getSubGrid(0, getRowDimension() - 1, column, column);
	}

	public T[] getRow(final int row) {
		final T[] out = newArray(getColumnDimension());
		for (int j = 0; j < out.length; j++) {
			out[j] = getEntry(row, j);
		}
		return out;
	}

	public T[] getColumn(final int column) {
		final T[] out = newArray(getRowDimension());
		for (int i = 0; i < out.length; i++) {
			out[i] = getEntry(i, column);
		}
		return out;
	}

	public FieldVector<T> getRowVector(final int row) {
		return new ArrayFieldVector<T>(getRow(row), false);
	}

	public FieldVector<T> getColumnVector(final int column) {
		return new ArrayFieldVector<T>(getColumn(column), false);
	}

	public void setRow(final int row, final T[] values) {
		// Length must equal the column count; entries are written one by one through setEntry.
		if (values.length != getColumnDimension()) {
			throw new SizeMismatchException(values.length, getColumnDimension());
		}
		for (int j = 0; j < values.length; j++) {
			setEntry(row, j, values[j]);
		}
	}

	public void setColumn(final int column, final T[] values) {
		if (values.length != getRowDimension()) {
			throw new SizeMismatchException(values.length, getRowDimension());
		}
		for (int i = 0; i < values.length; i++) {
			setEntry(i, column, values[i]);
		}
	}

	public void setRowVector(final int row, final FieldVector<T> vector) {
		setRow(row, toArray(vector));
	}

	public void setColumnVector(final int column, final FieldVector<T> vector) {
		setColumn(column, toArray(vector));
	}

	public void setRowGrid(final int row, final Grid<T> matrix) {
		// The source must have exactly one row; setRow then checks its length against this
		// matrix's column count.
		if (matrix.getRowDimension() != 1) {
			throw new SizeMismatchException(matrix.getRowDimension(), 1);
		}
		setRow(row, matrix.getRow(0));
	}

	public void setColumnGrid(final int column, final Grid<T> matrix) {
		if (matrix.getColumnDimension() != 1) {
			throw new SizeMismatchException(matrix.getColumnDimension(), 1);
		}
		setColumn(column, matrix.getColumn(0));
	}

	public Grid<T> transpose() {
		final Grid<T> out = createGrid(getColumnDimension(), getRowDimension());
		for (int i = 0; i < getRowDimension(); i++) {
			for (int j = 0; j < getColumnDimension(); j++) {
				out.setEntry(j, i, getEntry(i, j));
			}
		}
		return out;
	}

	public T getTrace() {
		// Only square matrices have a trace; the diagonal sum starts from the field's zero.
		if (getRowDimension() != getColumnDimension()) {
			throw new NonSquareMatrixException(getRowDimension(), getColumnDimension());
		}
		T trace = field.getZero();
		for (int i = 0; i < getRowDimension(); i++) {
			trace = trace.add(getEntry(i, i));
		}
		return trace;
	}

	public T visitRows(final Cursor4<T> c) {
		return visitRows(c, 0, getRowDimension() - 1, 0, getColumnDimension() - 1);
	}

	public T visitColumns(final Cursor4<T> c) {
		return visitColumns(c, 0, getRowDimension() - 1, 0, getColumnDimension() - 1);
	}

	public T visit(final Cursor4<T> c) {
		// The walk order without a suffix is by rows.
		return visitRows(c);
	}

	public T visit(final Cursor4<T> c, final int startRow, final int endRow, final int startColumn, final int endColumn) {
		return visitRows(c, startRow, endRow, startColumn, endColumn);
	}

	public T visitRows(final Cursor4<T> c, final int startRow, final int endRow, final int startColumn,
			final int endColumn) {
		return walk(c, null, startRow, endRow, startColumn, endColumn, false);
	}

	public T visitColumns(final Cursor4<T> c, final int startRow, final int endRow, final int startColumn,
			final int endColumn) {
		return walk(c, null, startRow, endRow, startColumn, endColumn, true);
	}

	public T visitRows(final ValueSink<T> s) {
		return visitRows(s, 0, getRowDimension() - 1, 0, getColumnDimension() - 1);
	}

	public T visitColumns(final ValueSink<T> s) {
		return visitColumns(s, 0, getRowDimension() - 1, 0, getColumnDimension() - 1);
	}

	public T visit(final ValueSink<T> s) {
		return visitRows(s);
	}

	public T visit(final ValueSink<T> s, final int startRow, final int endRow, final int startColumn, final int endColumn) {
		return visitRows(s, startRow, endRow, startColumn, endColumn);
	}

	public T visitRows(final ValueSink<T> s, final int startRow, final int endRow, final int startColumn,
			final int endColumn) {
		return walk(null, s, startRow, endRow, startColumn, endColumn, false);
	}

	public T visitColumns(final ValueSink<T> s, final int startRow, final int endRow, final int startColumn,
			final int endColumn) {
		return walk(null, s, startRow, endRow, startColumn, endColumn, true);
	}

	/** Walks a range by rows or by columns, handing each entry to the changing or to the preserving visitor. */
	private T walk(final Cursor4<T> c, final ValueSink<T> s, final int startRow, final int endRow,
			final int startColumn, final int endColumn, final boolean byColumns) {
		MatrixUtils.checkSubMatrixRange(this, startRow, endRow, startColumn, endColumn);
		if (c != null) {
			// The visitor learns the full size and the range before any entry is handed to it.
			c.start(getRowDimension(), getColumnDimension(), startRow, endRow, startColumn, endColumn);
		} else {
			s.setBlock(getRowDimension(), getColumnDimension(), startRow, endRow, startColumn, endColumn);
		}
		// outer and inner are span widths minus one, so the loops run to them inclusive; by
		// columns the roles of rows and columns swap.
		final int outer = byColumns ? endColumn - startColumn : endRow - startRow;
		final int inner = byColumns ? endRow - startRow : endColumn - startColumn;
		for (int a = 0; a <= outer; a++) {
			for (int b = 0; b <= inner; b++) {
				// Example: rows 1 to 2 and columns 0 to 1 go (1,0), (2,0), (1,1), (2,1) by
				// columns, and (1,0), (1,1), (2,0), (2,1) by rows.
				final int i = startRow + (byColumns ? b : a);
				final int j = startColumn + (byColumns ? a : b);
				if (c != null) {
					// A changing visitor's return value replaces the entry through setEntry before
					// the next cell is visited.
					setEntry(i, j, c.visit(i, j, getEntry(i, j)));
				} else {
					s.store(i, j, getEntry(i, j));
				}
			}
		}
		// The result comes from the visitor that was used: end() of a changing one, getValue() of
		// a preserving one.
		return c != null ? c.end() : s.getValue();
	}

	/** @return this times m, as an array matrix */
	public ArrayFieldMatrix<T> multiply(final ArrayFieldMatrix<T> m) {
		// The cast holds because this class's createGrid makes an ArrayFieldMatrix; a subclass
		// whose createGrid returns another grid would make it throw ClassCastException.
		return (ArrayFieldMatrix<T>) multiply((Grid<T>) m);
	}

	/** @return the array of the entries itself, not a copy */
	public T[][] getDataRef() {
		// Writes to the returned rows change this matrix directly; AdamsStepInterpolator.taylor
		// reads the Nordsieck data this way without copying.
		return data;
	}
}
