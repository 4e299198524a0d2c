package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class IntegratorTest {

	@Test
	void simpsonIntegratesSine() throws Exception {
		assertEquals(2.0, new AdaptiveSimpsonIntegrator().integrate(Math::sin, 0, Math.PI), 1e-6);
	}

	@Test
	void simpsonRefusesReversedInterval() {
		assertThrows(IllegalArgumentException.class,
				() -> new AdaptiveSimpsonIntegrator().integrate(Math::sin, 1, 0));
	}

	@Test
	void rombergIntegratesSineWithinItsBudget() throws Exception {
		final AdaptiveIntegrator2 romberg = new AdaptiveIntegrator2();
		assertEquals(2, romberg.integrate(1000, Math::sin, 0, Math.PI), 1e-10);
		assertEquals(1.0 / 5, romberg.integrate(1000, x -> x * x * x * x, 0, 1), 1e-12);
		// the evaluations allowed are not enough
		assertThrows(WriteException.class, () -> romberg.integrate(10, Math::sin, 0, Math.PI));
	}
}
