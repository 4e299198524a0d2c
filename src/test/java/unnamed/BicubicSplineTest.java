/*
 * Checks the spline builders by feeding them grid samples of functions they must reproduce: a
 * surface bilinear in x and y, a plane, and a function of three variables that is linear in each
 * one. Values, and both first partial derivatives for the bicubic case, are compared at points
 * between the knots. Evaluating outside the grid or building from an empty grid must throw.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BicubicSplineTest {

	@Test
	void gridSplineReproducesABilinearSurface() {
		double[] x = { 0, 1, 2.5, 4 }, y = { -1, 0, 2 };
		double[][] f = new double[x.length][y.length];
		for (int i = 0; i < x.length; i++)
			for (int j = 0; j < y.length; j++) f[i][j] = 2 * x[i] + 3 * y[j] + x[i] * y[j];
		BicubicSplineFunction s = new SplineInterpolatorFactory().interpolate(x, y, f);
		for (double[] p : new double[][] { { 0.5, 1.5 }, { 3.2, -0.4 }, { 4, 2 } }) {
			assertEquals(2 * p[0] + 3 * p[1] + p[0] * p[1], s.value(p[0], p[1]), 1e-12);
			assertEquals(2 + p[1], s.derivativeFirst(p[0], p[1]), 1e-12);
			assertEquals(3 + p[0], s.derivativeSecond(p[0], p[1]), 1e-12);
		}
		// 4.5 lies past the last x knot 4, so it is rejected, while the corner (4, 2) checked
		// above is still accepted.
		assertThrows(OutOfRangeException.class, () -> s.value(4.5, 0));
		assertThrows(EmptyInputException.class, () -> new SplineInterpolatorFactory().interpolate(new double[0], y, f));
	}

	@Test
	void splineInterpolatorReproducesAPlane() throws MathException {
		double[] x = { 0, 1, 2, 4 }, y = { 0, 1, 3 };
		double[][] f = new double[x.length][y.length];
		for (int i = 0; i < x.length; i++)
			for (int j = 0; j < y.length; j++) f[i][j] = 2 * x[i] - 3 * y[j] + 1;
		for (Function2D s : new Function2D[] { new BivariateSplineInterpolator().interpolate(x, y, f),
				new BicubicSplineBuilder().buildSpline(x, y, f) }) {
			assertEquals(2 * 1.5 - 3 * 2.5 + 1, s.evaluate(1.5, 2.5), 1e-9);
			assertEquals(2 * 3.9 - 3 * 0.2 + 1, s.evaluate(3.9, 0.2), 1e-9);
		}
	}

	@Test
	void tricubicSplineFollowsAFunctionLinearInEachVariable() throws Exception {
		double[] g = { 0, 1, 2.5, 3 };
		double[][][] f = new double[4][4][4];
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				for (int k = 0; k < 4; k++) f[i][j][k] = g[i] * g[j] * g[k] + 2 * g[i] - g[k];
		Function3 s = new TricubicSplineBuilder().build(g, g, g, f);
		assertEquals(f[2][1][3], s.evaluate(2.5, 1, 3), 1e-9);
		// At this point between the knots: 1.5*0.7*2.2 = 2.31, plus 2*1.5 = 3, minus 2.2, gives
		// 3.11.
		assertEquals(1.5 * 0.7 * 2.2 + 3 - 2.2, s.evaluate(1.5, 0.7, 2.2), 1e-9);
		assertThrows(OutOfRangeException.class, () -> s.evaluate(3.5, 1, 1));
	}
}
