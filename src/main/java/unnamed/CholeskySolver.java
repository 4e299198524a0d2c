package unnamed;

/**
 * Solves A x = b from the Cholesky factor of A: the upper triangle U with A = U^T U.
 */
public class CholeskySolver implements Resolver {
	private final double[][] upper;
	private Metric inverse;

	/** @param inverse the inverse of A when it is already known, else null */
	public CholeskySolver(double[][] upper, Metric inverse) {
		this.upper = upper;
		this.inverse = inverse;
	}

	/** A positive definite matrix is never singular. */
	public boolean isStrict() {
		return true;
	}

	public Tile resolve(Tile b) {
		return new TileImpl(solve(b.toArray()), false);
	}

	public Metric resolve(Metric b) {
		int n = upper.length;
		// A DimensionException3 when b's row count differs from A's size; each column of b is
		// solved on its own.
		if (b.getRowCount() != n) throw new DimensionException3(b.getRowCount(), n);
		Metric x = b.createMetric(n, b.getColumnCount());
		for (int j = 0; j < b.getColumnCount(); j++) x.setColumnValues(j, solve(b.getColumn(j)));
		return x;
	}

	public Metric resolveEnvironment() {
		// Found once, by solving against the identity, and then kept.
		if (inverse == null) inverse = resolve(MatrixChecks.create(identity(upper.length)));
		return inverse;
	}

	private static double[][] identity(int n) {
		double[][] id = new double[n][n];
		for (int i = 0; i < n; i++) id[i][i] = 1;
		return id;
	}

	/**
	 * Example: U = [[2,1],[0,1]] and b = [4,2] give y = [2,0], then x = [1,0]; A x is [4,2] again.
	 */
	private double[] solve(double[] b) {
		int n = upper.length;
		if (b.length != n) throw new DimensionException3(b.length, n);
		// Works on a copy, so b stays unchanged.
		double[] x = b.clone();
		// U^T y = b
		for (int i = 0; i < n; i++) {
			// upper[k][i] is U^T[i][k]: the column of U is read as the row of U^T.
			for (int k = 0; k < i; k++) x[i] -= upper[k][i] * x[k];
			x[i] /= upper[i][i];
		}
		// U x = y
		for (int i = n - 1; i >= 0; i--) {
			for (int k = i + 1; k < n; k++) x[i] -= upper[i][k] * x[k];
			x[i] /= upper[i][i];
		}
		return x;
	}
}
