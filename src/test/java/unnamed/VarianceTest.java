/*
 * Checks that Variance gives one result whether it is fed a whole array or one value at a time,
 * and covers its empty and null cases.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VarianceTest {

	@Test
	void arrayAndStreamAgree() {
		double[] v = { 1, 2, 3, 4, 10 };
		Variance var = new Variance();
		// The mean is 4 and the squared deviations are 9+4+1+0+36 = 50; 50/4 = 12.5 by default,
		// and 50/5 = 10 with false.
		assertEquals(12.5, var.evaluate(v), 1e-12);
		for (double d : v) var.increment(d);
		assertEquals(12.5, var.getResult(), 1e-12);
		assertEquals(10.0, new Variance(false).evaluate(v), 1e-12);
		assertEquals(12.5, var.copy().getResult(), 1e-12);
		assertEquals(var.evaluate(v), var.weightedVariance(v, new double[] { 1, 1, 1, 1, 1 }), 1e-12);
		assertTrue(Double.isNaN(new Variance().getResult()));
		assertThrows(NullArgumentException.class, () -> new Variance().evaluate(null));
	}
}
