/*
 * Factors a square matrix in place into a unit lower and an upper triangle, swapping rows to bring
 * a non-zero entry onto the diagonal. It then solves A X = B by reordering B's rows, substituting
 * forward and then substituting back. The factoring happens once, in the constructor; a column
 * with no non-zero entry at or below the diagonal marks the matrix singular, and every solve then
 * throws.
 */
package unnamed;

/**
 * The LU decomposition of a square matrix of field elements, with rows swapped to a non-zero pivot; it solves the
 * systems of the matrix itself.
 */
public class FieldDecomposition<T extends FieldElement<T>> {

	private final ElementField<T> field;
	private final T[][] lu;
	private final int[] pivot;
	private final boolean singular;

	public FieldDecomposition(final Grid<T> matrix) {
		if (matrix.getRowDimension() != matrix.getColumnDimension()) {
			throw new NonSquareMatrixException(matrix.getRowDimension(), matrix.getColumnDimension());
		}
		final int n = matrix.getRowDimension();
		lu = matrix.getData();
		// An empty matrix fails here, at lu[0][0].
		field = lu[0][0].getField();
		pivot = new int[n];
		for (int i = 0; i < n; i++) {
			pivot[i] = i;
		}
		boolean zeroPivot = false;
		for (int col = 0; col < n && !zeroPivot; col++) {
			int row = col;
			// The pivot is the first entry that is not zero, not the largest one. For example,
			// [[0,1],[2,3]] takes row 1 as its pivot row, and pivot becomes [1,0].
			while (row < n && lu[row][col].equals(field.getZero())) {
				row++;
			}
			if (row == n) {
				zeroPivot = true;
				break;
			}
			if (row != col) {
				final T[] r = lu[row];
				lu[row] = lu[col];
				lu[col] = r;
				final int p = pivot[row];
				pivot[row] = pivot[col];
				pivot[col] = p;
			}
			for (int i = col + 1; i < n; i++) {
				final T factor = lu[i][col].divide(lu[col][col]);
				// The multiplier is kept below the diagonal as L's entry; L's ones on its diagonal
				// are implied and never stored.
				lu[i][col] = factor;
				for (int j = col + 1; j < n; j++) {
					lu[i][j] = lu[i][j].subtract(factor.multiply(lu[col][j]));
				}
			}
		}
		singular = zeroPivot;
	}

	/** @return the decomposition, which solves the systems of the matrix */
	public FieldDecomposition<T> getSolver() {
		return this;
	}

	/** @return x with A x = b */
	public FieldVector<T> solve(final FieldVector<T> b) {
		final T[][] column = FieldArrays.buildArray(field, b.getDimension(), 1);
		for (int i = 0; i < column.length; i++) {
			column[i][0] = b.getEntry(i);
		}
		final T[][] x = solve(column);
		final T[] values = FieldArrays.buildArray(field, x.length);
		for (int i = 0; i < x.length; i++) {
			values[i] = x[i][0];
		}
		return new ArrayFieldVector<T>(values, false);
	}

	/** @return X with A X = B */
	public Grid<T> solve(final Grid<T> b) {
		return new ArrayFieldMatrix<T>(solve(b.getData()), false);
	}

	private T[][] solve(final T[][] b) {
		final int n = lu.length;
		// Sizes are checked before singularity, so a wrong-length B on a singular matrix reports
		// the dimension.
		if (b.length != n) {
			throw new DimensionException(b.length, n);
		}
		if (singular) {
			throw new SingularMatrixException();
		}
		final int m = b[0].length;
		final T[][] x = FieldArrays.buildArray(field, n, m);
		for (int i = 0; i < n; i++) {
			// B's rows are taken in pivot order to match the swaps. Continuing the example,
			// b=(1,4) gives x=(4,1), and substitution then yields (0.5,1).
			x[i] = b[pivot[i]].clone();
		}
		for (int col = 0; col < n; col++) {
			for (int i = col + 1; i < n; i++) {
				for (int j = 0; j < m; j++) {
					x[i][j] = x[i][j].subtract(x[col][j].multiply(lu[i][col]));
				}
			}
		}
		for (int col = n - 1; col >= 0; col--) {
			for (int j = 0; j < m; j++) {
				x[col][j] = x[col][j].divide(lu[col][col]);
			}
			for (int i = 0; i < col; i++) {
				for (int j = 0; j < m; j++) {
					x[i][j] = x[i][j].subtract(x[col][j].multiply(lu[i][col]));
				}
			}
		}
		return x;
	}
}
