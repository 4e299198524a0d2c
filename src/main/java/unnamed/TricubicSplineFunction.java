package unnamed;

import java.util.Arrays;

/**
 * A tricubic spline over a grid: in each cell a {@link TricubicInterpolator} that matches the values, the first,
 * mixed second and third derivatives given at the cell's corners.
 */
public class TricubicSplineFunction implements Function3 {
	/** The cubic Hermite matrix: the coefficients of t^i from the value at 0, at 1, the slope at 0, at 1. */
	private static final double[][] HERMITE = { { 1, 0, 0, 0 }, { 0, 0, 1, 0 }, { -3, 3, -2, -1 }, { 2, -2, 1, 1 } };

	private final double[] xval;
	private final double[] yval;
	private final double[] zval;
	private final TricubicInterpolator[][][] cells;

	public TricubicSplineFunction(double[] x, double[] y, double[] z, double[][][] f, double[][][] dFdX,
			double[][][] dFdY, double[][][] dFdZ, double[][][] d2FdXdY, double[][][] d2FdZdX, double[][][] d2FdYdZ,
			double[][][] d3FdXdYdZ) {
		xval = x.clone();
		yval = y.clone();
		zval = z.clone();
		// the data by which derivative is taken: bit 0 in x, bit 1 in y, bit 2 in z
		double[][][][] d = { f, dFdX, dFdY, d2FdXdY, dFdZ, d2FdZdX, d2FdYdZ, d3FdXdYdZ };
		// One cell between each pair of neighbouring knots, so each axis needs at least two knots.
		cells = new TricubicInterpolator[x.length - 1][y.length - 1][z.length - 1];
		for (int i = 0; i < x.length - 1; i++)
			for (int j = 0; j < y.length - 1; j++)
				for (int k = 0; k < z.length - 1; k++) {
					double[] size = { x[i + 1] - x[i], y[j + 1] - y[j], z[k + 1] - z[k] };
					// g[m][n][o]: corner m % 2, n % 2, o % 2; derivative in x if m > 1, in y if n > 1, in z if o > 1
					double[][][] g = new double[4][4][4];
					for (int m = 0; m < 4; m++)
						for (int n = 0; n < 4; n++)
							for (int o = 0; o < 4; o++) {
								// Index into d, one bit per differentiated axis: m=2, n=3, o=0
								// gives 1 + 2 = 3, which is d2FdXdY.
								int which = m / 2 + 2 * (n / 2) + 4 * (o / 2);
								// Derivatives are multiplied by the cell width on each
								// differentiated axis, to match the cell's local 0..1 coordinates.
								double scale = (m > 1 ? size[0] : 1) * (n > 1 ? size[1] : 1) * (o > 1 ? size[2] : 1);
								g[m][n][o] = d[which][i + m % 2][j + n % 2][k + o % 2] * scale;
							}
					double[] c = new double[64];
					for (int a = 0; a < 4; a++)
						for (int b = 0; b < 4; b++)
							for (int e = 0; e < 4; e++)
								for (int m = 0; m < 4; m++)
									for (int n = 0; n < 4; n++)
										for (int o = 0; o < 4; o++)
											c[a + 4 * (b + 4 * e)] += HERMITE[a][m] * HERMITE[b][n] * HERMITE[e][o] * g[m][n][o];
					cells[i][j][k] = new TricubicInterpolator(c);
				}
	}

	private static int cell(double[] knots, double v) {
		if (v < knots[0] || v > knots[knots.length - 1]) throw new OutOfRangeException(v, knots[0], knots[knots.length - 1]);
		int i = Arrays.binarySearch(knots, v);
		// Between knots, binarySearch gives -(insertion point) - 1; this turns it into the index
		// of the knot below v.
		if (i < 0) i = -i - 2;
		// A value equal to the last knot falls in the last cell rather than one past the end.
		return Math.min(i, knots.length - 2);
	}

	@Override
	public double evaluate(double x, double y, double z) {
		int i = cell(xval, x), j = cell(yval, y), k = cell(zval, z);
		return cells[i][j][k].evaluate((x - xval[i]) / (xval[i + 1] - xval[i]), (y - yval[j]) / (yval[j + 1] - yval[j]),
				(z - zval[k]) / (zval[k + 1] - zval[k]));
	}
}
