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
		assertEquals(2 * 2.25 - 4.5 + 1, p.value(1.5), 1e-12);
		assertArrayEquals(new double[] { 1, -3, 2 }, p.getCoefficients(), 1e-12);
	}

	@Test
	void duplicateAbscissaIsRefused() {
		final PolynomialInterpolator p = new PolynomialInterpolator(new double[] { 0, 1, 1 }, new double[] { 1, 0, 10 });
		assertThrows(EvaluationException2.class, () -> p.value(0.5));
	}
}
