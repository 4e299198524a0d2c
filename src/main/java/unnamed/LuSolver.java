package unnamed;

/** Solves A x = b from the LU factors of A (as {@link Decomposition} computes them, rows pivoted). */
public class LuSolver implements LinearSolver {

	private final double[][] lu;
	private final int[] pivot;
	private final boolean singular;
	private Matrix inverse;

	/**
	 * @param lu the L (below the diagonal, unit diagonal implied) and U factors in one array
	 * @param pivot the row of A that each row of the factors came from
	 * @param singular whether A is singular
	 * @param inverse the inverse if already known, else null
	 */
	public LuSolver(final double[][] lu, final int[] pivot, final boolean singular, final Matrix inverse) {
		this.lu = lu;
		this.pivot = pivot;
		this.singular = singular;
		this.inverse = inverse;
	}

	public boolean isNonSingular() {
		return !singular;
	}

	public double[] solve(final double[] b) throws SingularMatrixException {
		final int m = pivot.length;
		// A wrong length is reported before singularity is checked.
		if (b.length != m) {
			throw ExceptionFactory.create(ErrorKeys.VECTOR_LENGTH_MISMATCH, b.length, m);
		}
		if (singular) {
			throw new SingularMatrixException();
		}
		final double[] x = new double[m];
		for (int row = 0; row < m; row++) {
			// Applies the row permutation: row i of the factors came from row pivot[i] of A.
			x[row] = b[pivot[row]];
		}
		// Forward substitution with L. Its diagonal is 1, so there is no division.
		for (int col = 0; col < m; col++) {
			for (int i = col + 1; i < m; i++) {
				x[i] -= x[col] * lu[i][col];
			}
		}
		// Back substitution with U, last row first. x[col] is final before it updates the rows
		// above.
		for (int col = m - 1; col >= 0; col--) {
			x[col] /= lu[col][col];
			for (int i = 0; i < col; i++) {
				x[i] -= x[col] * lu[i][col];
			}
		}
		return x;
	}

	public Vector2 solve(final Vector2 b) throws SingularMatrixException {
		final double[] entries = new double[b.getDimension()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = b.getEntry(i);
		}
		return new ArrayVector(solve(entries), false);
	}

	public Matrix solve(final Matrix b) throws SingularMatrixException {
		final int m = pivot.length;
		if (b.getRowDimension() != m) {
			throw ExceptionFactory.create(ErrorKeys.ROW_DIMENSION_MISMATCH, b.getRowDimension(), m);
		}
		final double[][] x = new double[m][b.getColumnDimension()];
		final double[] column = new double[m];
		// Each column of b is solved on its own, reusing one buffer.
		for (int j = 0; j < x[0].length; j++) {
			for (int i = 0; i < m; i++) {
				column[i] = b.getEntry(i, j);
			}
			final double[] solved = solve(column);
			for (int i = 0; i < m; i++) {
				x[i][j] = solved[i];
			}
		}
		return MatrixUtils.createMatrixFromRows(x);
	}

	public Matrix getInverse() throws SingularMatrixException {
		if (inverse == null) {
			// Solving against the identity gives the inverse, and later calls reuse it. A singular
			// matrix throws each time and caches nothing.
			inverse = solve(MatrixUtils.createIdentity(pivot.length));
		}
		return inverse;
	}
}
