package unnamed;

import java.util.Arrays;

/**
 * A bicubic spline over a grid: in each cell a {@link BicubicPatch} that matches the values and
 * the first and mixed derivatives given at the cell's corners.
 */
public class BicubicSpline implements Function2D {
	private final double[] xval;
	private final double[] yval;
	private final BicubicPatch[][] patches;

	public BicubicSpline(double[] x, double[] y, double[][] f, double[][] dFdX, double[][] dFdY, double[][] d2FdXdY,
			boolean withDerivatives) throws EmptyInputException, DimensionException3, InterpolationException {
		// An empty grid is refused before any length check; a single knot on an axis passes and
		// makes no cells.
		if (x.length == 0 || y.length == 0 || f.length == 0) throw new EmptyInputException();
		// All four grids must be x.length rows of y.length values each.
		for (double[][] a : new double[][][] { f, dFdX, dFdY, d2FdXdY }) {
			if (a.length != x.length) throw new DimensionException3(a.length, x.length);
			for (double[] row : a)
				if (row.length != y.length) throw new DimensionException3(row.length, y.length);
		}
		// Knots must be in order, as the binary search in cell needs.
		HyperbolicMath.checkOrder(x);
		HyperbolicMath.checkOrder(y);
		xval = x.clone();
		yval = y.clone();
		patches = new BicubicPatch[x.length - 1][y.length - 1];
		for (int i = 0; i < x.length - 1; i++) {
			// Derivatives are scaled by the cell widths because each patch works in u, v from 0 to
			// 1, where d/du = dx·d/dx.
			double dx = x[i + 1] - x[i];
			for (int j = 0; j < y.length - 1; j++) {
				double dy = y[j + 1] - y[j];
				// values and derivatives at the corners, in the cell's unit coordinates
				double[][] g = {
						{ f[i][j], f[i][j + 1], dFdY[i][j] * dy, dFdY[i][j + 1] * dy },
						{ f[i + 1][j], f[i + 1][j + 1], dFdY[i + 1][j] * dy, dFdY[i + 1][j + 1] * dy },
						{ dFdX[i][j] * dx, dFdX[i][j + 1] * dx, d2FdXdY[i][j] * dx * dy, d2FdXdY[i][j + 1] * dx * dy },
						{ dFdX[i + 1][j] * dx, dFdX[i + 1][j + 1] * dx, d2FdXdY[i + 1][j] * dx * dy, d2FdXdY[i + 1][j + 1] * dx * dy } };
				patches[i][j] = new BicubicPatch(coefficients(g), withDerivatives);
			}
		}
	}

	/** The coefficients a[i][j] of u^i v^j: A g A^T with A the cubic Hermite matrix. */
	private static double[] coefficients(double[][] g) {
		// Rows are powers u^0 to u^3 of the Hermite basis: 1-3u²+2u³, 3u²-2u³, u-2u²+u³, -u²+u³.
		final double[][] a = { { 1, 0, 0, 0 }, { 0, 0, 1, 0 }, { -3, 3, -2, -1 }, { 2, -2, 1, 1 } };
		double[] c = new double[16];
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				for (int k = 0; k < 4; k++)
					for (int l = 0; l < 4; l++) c[4 * i + j] += a[i][k] * g[k][l] * a[j][l];
		return c;
	}

	private static int cell(double[] knots, double v) {
		if (v < knots[0] || v > knots[knots.length - 1]) throw new OutOfRangeException(v, knots[0], knots[knots.length - 1]);
		int i = Arrays.binarySearch(knots, v);
		// Between knots binarySearch gives -(insertion point)-1, and -i-2 is the knot below: 1.5
		// in {0, 1, 2} gives -3, then 1.
		if (i < 0) i = -i - 2;
		// The last knot falls in the last cell, not past it: 2 in {0, 1, 2} gives cell 1.
		return Math.min(i, knots.length - 2);
	}

	public double evaluate(double x, double y) {
		return value(x, y);
	}

	public double value(double x, double y) {
		int i = cell(xval, x), j = cell(yval, y);
		// Local coordinates run from 0 at the lower knot to 1 at the upper.
		return patches[i][j].evaluate((x - xval[i]) / (xval[i + 1] - xval[i]), (y - yval[j]) / (yval[j + 1] - yval[j]));
	}

	/** The derivative in x; needs the spline built with its derivatives. */
	public double derivativeFirst(double x, double y) {
		int i = cell(xval, x), j = cell(yval, y);
		double dx = xval[i + 1] - xval[i];
		// Divided by dx to turn the derivative in u back into one in x.
		return patches[i][j].getPartialU().evaluate((x - xval[i]) / dx, (y - yval[j]) / (yval[j + 1] - yval[j])) / dx;
	}

	/** The derivative in y; needs the spline built with its derivatives. */
	public double derivativeSecond(double x, double y) {
		int i = cell(xval, x), j = cell(yval, y);
		double dy = yval[j + 1] - yval[j];
		return patches[i][j].getPartialV().evaluate((x - xval[i]) / (xval[i + 1] - xval[i]), (y - yval[j]) / dy) / dy;
	}

	/** The mixed derivative in x and y; needs the spline built with its derivatives. */
	public double derivativeXY(double x, double y) {
		int i = cell(xval, x), j = cell(yval, y);
		double dx = xval[i + 1] - xval[i], dy = yval[j + 1] - yval[j];
		// The mixed derivative is scaled back by both widths.
		return patches[i][j].getPartialUV().evaluate((x - xval[i]) / dx, (y - yval[j]) / dy) / (dx * dy);
	}
}
