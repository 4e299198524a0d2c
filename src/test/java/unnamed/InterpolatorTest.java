/*
 * Checks a polynomial through given points, the refusal of a repeated abscissa, and Hermite
 * interpolation from values and slopes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class InterpolatorTest {

	@Test
	void lagrangePolynomialThroughPoints() throws Exception {
		// y = 2x^2 - 3x + 1
		final PolynomialInterpolator p = new PolynomialInterpolator(new double[] { 0, 1, 3 }, new double[] { 1, 0, 10 });
		// At 1.5: 2 · 2.25 − 4.5 + 1 = 1.
		assertEquals(2 * 2.25 - 4.5 + 1, p.value(1.5), 1e-12);
		// The coefficients are in ascending powers: 1 − 3x + 2x².
		assertArrayEquals(new double[] { 1, -3, 2 }, p.getCoefficients(), 1e-12);
	}

	@Test
	void duplicateAbscissaIsRefused() {
		final PolynomialInterpolator p = new PolynomialInterpolator(new double[] { 0, 1, 1 }, new double[] { 1, 0, 10 });
		// The repeated abscissa 1 is refused only when a value is computed, not when the
		// interpolator is built.
		assertThrows(EvaluationException2.class, () -> p.value(0.5));
	}

	@Test
	void hermiteMatchesValuesAndSlopes() throws Exception {
		// x^3 from its values and slopes at 0 and 1
		NewtonInterpolator h = new NewtonInterpolator();
		h.addPoint(0, new double[] { 0 }, new double[] { 0 });
		h.addPoint(1, new double[] { 1 }, new double[] { 3 });
		// x³ gives 0.125 at 0.5 and 8 at 2, and its slope 3x² gives 0.75 at 0.5.
		assertEquals(0.125, h.evaluate(0.5)[0], 1e-12);
		assertEquals(8, h.polynomials()[0].value(2), 1e-12);
		assertEquals(0.75, h.apply(new DerivativeNumber(1, 1, 0, 0.5))[0].getDerivative(1), 1e-12);
		// A second point at abscissa 1 is refused.
		assertThrows(ZeroStepException.class, () -> h.addPoint(1, new double[] { 2 }));
		// Evaluating an interpolator with no points fails.
		assertThrows(EmptyInputException.class, () -> new NewtonInterpolator().evaluate(0));
	}
}
