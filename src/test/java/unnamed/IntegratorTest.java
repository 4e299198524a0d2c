/*
 * Checks adaptive Simpson, Gauss rules and the evaluation-limited integrator against integrals
 * with known values, together with their refusals.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class IntegratorTest {

	@Test
	void simpsonIntegratesSine() throws Exception {
		// The integral of sin from 0 to π is 2.
		assertEquals(2.0, new AdaptiveSimpsonIntegrator().integrate(Math::sin, 0, Math.PI), 1e-6);
	}

	@Test
	void simpsonRefusesReversedInterval() {
		assertThrows(IllegalArgumentException.class,
				() -> new AdaptiveSimpsonIntegrator().integrate(Math::sin, 1, 0));
	}

	@Test
	void gaussRulesIntegratePolynomialsExactly() throws Exception {
		DistributionFactory rules = new DistributionFactory();
		// The integral of x⁸ from −1 to 1 is 2/9, and a five-point Gauss rule integrates
		// polynomials up to degree 9 exactly.
		assertEquals(2.0 / 9, rules.createDecimalDistribution(5).integrate(x -> Math.pow(x, 8)), 1e-15);
		assertEquals(rules.createDistribution(7).integrate(Math::cos), rules.createDecimalDistribution(7).integrate(Math::cos), 1e-15);
		// The integral of x² from 0 to 2 is 8/3.
		assertEquals(8.0 / 3, rules.createScaledDistribution(3, 0, 2).integrate(x -> x * x), 1e-14);
		// The integral of x² e^(−x²) over the whole real line is √π / 2.
		assertEquals(Math.sqrt(Math.PI) / 2, rules.createSamples(4).integrate(x -> x * x), 1e-13);
	}

	@Test
	void rombergIntegratesSineWithinItsBudget() throws Exception {
		final AdaptiveIntegrator2 romberg = new AdaptiveIntegrator2();
		// The first argument limits the number of function evaluations. The integral of x⁴ from 0
		// to 1 is 1/5.
		assertEquals(2, romberg.integrate(1000, Math::sin, 0, Math.PI), 1e-10);
		assertEquals(1.0 / 5, romberg.integrate(1000, x -> x * x * x * x, 0, 1), 1e-12);
		// the evaluations allowed are not enough
		assertThrows(WriteException.class, () -> romberg.integrate(10, Math::sin, 0, Math.PI));
	}
}
