/*
 * Builds a bicubic spline whose corner derivatives are supplied or estimated by differences of f
 * between each grid point's neighbours.
 */
package unnamed;

/**
 * A bicubic spline through grid values, with the derivatives given or taken from the neighbouring values.
 */
public class BicubicSplineFunction extends BicubicSpline {
	public BicubicSplineFunction(double[] x, double[] y, double[][] f) {
		// The estimates are computed before the superclass checks the arrays, so ragged input may
		// throw here first.
		super(x, y, f, slopes(x, y, f, true), slopes(x, y, f, false), twist(x, y, f), true);
	}

	public BicubicSplineFunction(double[] x, double[] y, double[][] f, double[][] dFdX, double[][] dFdY, double[][] d2FdXdY) {
		super(x, y, f, dFdX, dFdY, d2FdXdY, true);
	}

	private static int lo(int i) {
		return Math.max(i - 1, 0);
	}

	private static int hi(int i, int n) {
		return Math.min(i + 1, n - 1);
	}

	/** Differences of f along x (or y) over the neighbours of each point. */
	private static double[][] slopes(double[] x, double[] y, double[][] f, boolean alongX) {
		double[][] d = new double[x.length][y.length];
		for (int i = 0; i < x.length; i++)
			for (int j = 0; j < y.length; j++) {
				// At an edge, lo or hi is the point itself, which makes the difference one-sided:
				// for x = {0, 1, 3}, point 0 uses (f[1]-f[0])/1 and point 1 uses (f[2]-f[0])/3.
				if (alongX) d[i][j] = x.length < 2 ? 0 : (f[hi(i, x.length)][j] - f[lo(i)][j]) / (x[hi(i, x.length)] - x[lo(i)]);
				else d[i][j] = y.length < 2 ? 0 : (f[i][hi(j, y.length)] - f[i][lo(j)]) / (y[hi(j, y.length)] - y[lo(j)]);
			}
		return d;
	}

	private static double[][] twist(double[] x, double[] y, double[][] f) {
		double[][] d = new double[x.length][y.length];
		// With one row or column every twist stays 0, avoiding 0/0.
		if (x.length < 2 || y.length < 2) return d;
		for (int i = 0; i < x.length; i++)
			for (int j = 0; j < y.length; j++) {
				int i0 = lo(i), i1 = hi(i, x.length), j0 = lo(j), j1 = hi(j, y.length);
				d[i][j] = (f[i1][j1] - f[i1][j0] - f[i0][j1] + f[i0][j0]) / ((x[i1] - x[i0]) * (y[j1] - y[j0]));
			}
		return d;
	}
}
