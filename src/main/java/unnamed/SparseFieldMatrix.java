/*
 * Stores a field matrix sparsely in a map keyed by row * columns + column. A missing key reads as
 * zero, and writing zero removes the key, so the map holds only non-zero entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A {@link Grid} that keeps only its non-zero entries, in a map by index. */
public class SparseFieldMatrix<T extends FieldElement<T>> extends ArrayFieldMatrix<T> {

	private final int rows;
	private final int columns;
	private final Map<Integer, T> entries = new HashMap<Integer, T>();

	public SparseFieldMatrix(final ElementField<T> field, final int rows, final int columns) {
		super(field);
		if (rows < 1 || columns < 1) {
			throw new DimensionException(ErrorKeys.NOT_POSITIVE, Math.min(rows, columns));
		}
		// This keeps every key row * columns + column within int range. For example, 50000 x 50000
		// = 2.5e9 is rejected.
		if ((long) rows * columns >= Integer.MAX_VALUE) {
			throw new DimensionException(ErrorKeys.OVERFLOW, (long) rows * columns);
		}
		this.rows = rows;
		this.columns = columns;
	}

	public SparseFieldMatrix(final T[][] d) {
		// The field and dimensions come from d[0][0] and d[0], so d needs at least one row and one
		// column.
		this(d[0][0].getField(), d.length, d[0].length);
		setSubGrid(d, 0, 0);
	}

	public int getRowDimension() {
		return rows;
	}

	public int getColumnDimension() {
		return columns;
	}

	public T getEntry(final int row, final int column) {
		checkIndex(row, column);
		// For example, row 2 and column 3 in a 5-column matrix use key 2 * 5 + 3 = 13.
		final T value = entries.get(row * columns + column);
		return value == null ? getValueProvider().getZero() : value;
	}

	public void setEntry(final int row, final int column, final T value) {
		checkIndex(row, column);
		if (value.equals(getValueProvider().getZero())) {
			entries.remove(row * columns + column);
		} else {
			entries.put(row * columns + column, value);
		}
	}

	public Grid<T> createGrid(final int rowDimension, final int columnDimension) {
		// Returns an empty sparse matrix over the same field, with the requested size checked by
		// the constructor.
		return new SparseFieldMatrix<T>(getValueProvider(), rowDimension, columnDimension);
	}
}
