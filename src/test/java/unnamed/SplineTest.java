/*
 * Tests the interpolators and smoothers: the cubic spline through knots, linear interpolation, a
 * keyframe spline, a local regression smoother, and chains of polynomials that carry derivatives.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SplineTest {

	@Test
	void cubicSplinePassesThroughItsKnots() {
		double[] x = { 0, 1, 2.5, 4, 6 }, y = { 1, 3, 2, 5, 4 };
		PolynomialSplineFunction s = new CubicSplineInterpolator().interpolate(x, y);
		for (int i = 0; i < x.length; i++) assertEquals(y[i], s.value(x[i]), 1e-12);
		Function2 d = s.getDerivative();
		// The derivative just left and just right of the inner knot 2.5 must agree, so the first
		// derivative is continuous there.
		assertEquals(d.value(2.5 - 1e-9), d.value(2.5 + 1e-9), 1e-6);
		// 6.5 lies past the last knot 6, so evaluating there is refused.
		assertThrows(OutOfRangeException.class, () -> s.value(6.5));
		assertThrows(InterpolationException.class, () -> new CubicSplineInterpolator().interpolate(new double[] { 0, 2, 1 }, new double[] { 1, 2, 3 }));
	}

	@Test
	void linearInterpolationRefusesUnorderedPoints() {
		double[] x = { 0, 2, 1 };
		assertThrows(InterpolationException.class, () -> new LinearInterpolator().interpolate(x, new double[] { 1, 2, 3 }));
		// The refused input array must still be in its original order afterwards.
		assertArrayEquals(new double[] { 0, 2, 1 }, x);
	}

	@Test
	void keyframeCurveMeetsEachKeyframe() {
		float[][] keys = { { 0, 10 }, { 5, 30 }, { 9, 20 }, { 20, 0 } };
		SplineInterpolator s = new SplineInterpolator(keys);
		// The argument is a keyframe index, so integer i returns keyframe i and 0.5 falls between
		// the first two keyframes.
		for (int i = 0; i < keys.length; i++) assertArrayEquals(keys[i], s.interpolate(i), 1e-5f);
		float[] mid = s.interpolate(0.5f);
		assertTrue(mid[1] > 10 && mid[1] < 30);
		SplineInterpolator two = new SplineInterpolator(new float[][] { { 0, 1 }, { 10, 3 } });
		// With only two keyframes the midpoint is the straight-line value (1 + 3) / 2 = 2.
		assertEquals(2f, two.interpolate(0.5f)[1], 1e-6f);
	}

	@Test
	void loessSmoothsNoiseAroundALine() throws MathException {
		double[] x = new double[40], y = new double[40];
		for (int i = 0; i < x.length; i++) {
			x[i] = i;
			y[i] = 2 * i + (i % 2 == 0 ? 1 : -1);
		}
		// A bandwidth of 0.3 over 40 points spans about 12 neighbours, and only the inner points 5
		// to 34 are checked.
		double[] s = new CurveFitter(0.3, 0, 1e-20).fit(x, y);
		for (int i = 5; i < 35; i++) assertEquals(2 * i, s[i], 0.2);
		// A bandwidth of 0.01 spans 0.4 of the 40 points, and fit is expected to throw.
		assertThrows(MathException.class, () -> new CurveFitter(0.01, 0, 1e-20).fit(x, y));
	}

	@Test
	void chainedPolynomialsCarryTheirDerivative() {
		FilterStage square = new Polynomial(new double[] { 0, 0, 1 });
		FilterStage line = new Polynomial(new double[] { 1, 3 });
		FunctionChain chain = new FunctionChain(new FilterStage[] { square, line });
		// The chain gives square(line(x)), so at 1 the value is (1 + 3)^2 = 16.
		assertEquals(16, chain.value(1), 1e-12);
		DerivativeNumber d = chain.applyFilter(new DerivativeNumber(1, 2, 0, 1.0));
		assertEquals(16, d.getValue(), 1e-12);
		// f = (1 + 3x)^2 gives f' = 6(1 + 3x) = 24 and f'' = 18 at x = 1.
		assertEquals(24, d.getDerivative(1), 1e-12);
		assertEquals(18, d.getDerivative(2), 1e-12);
		assertEquals(0, new ConstantFunction(7).applyFilter(d).getDerivative(1), 0);
	}
}
