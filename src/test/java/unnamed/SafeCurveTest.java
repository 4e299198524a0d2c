/*
 * Checks a Gaussian's value and gradient from SafeCurve, and the infinity it returns at zero or
 * negative width.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SafeCurveTest {

	@Test
	void gaussianWithItsGradientAndInfinityForNoWidth() {
		final SafeCurve curve = new SafeCurve(null);
		assertEquals(2 * Math.exp(-0.5), curve.value(2, 2, 1, 1), 1e-15);
		// d/dmean at x = mean + sigma: norm * e^-1/2 / sigma
		assertEquals(2 * Math.exp(-0.5), curve.values(2, 2, 1, 1)[1], 1e-15);
		// A last argument of 0, or of -1 for the gradient, yields positive infinity rather than a
		// finite number.
		assertEquals(Double.POSITIVE_INFINITY, curve.value(2, 2, 1, 0), 0);
		assertEquals(Double.POSITIVE_INFINITY, curve.values(2, 2, 1, -1)[2], 0);
	}
}
