/*
 * Checks the chi-square goodness-of-fit statistic, its p-value and the test decision for five
 * observed counts against expected counts with a different total, 1296 against 1206.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ChiSquareTestTest {

	@Test
	void goodnessOfFitStatisticAndPValue() throws Exception {
		final double[] expected = { 485, 541, 82, 61, 37 };
		final long[] observed = { 500, 623, 72, 70, 31 };
		final ChiSquareTest test = new ChiSquareTest();
		assertEquals(9.023307936427388, test.chiSquareStatisticWithExpected(expected, observed), 1e-10);
		assertEquals(0.06051952647910607, test.chiSquarePValue(expected, observed), 1e-9);
		// The p-value of about 0.0605 exceeds 0.05, so the test does not reject; a significance
		// level of 0.6 is refused with an exception.
		assertFalse(test.chiSquareTest(expected, observed, 0.05));
		assertThrows(IllegalArgumentException.class, () -> test.chiSquareTest(expected, observed, 0.6));
	}
}
