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
}
