package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class DistributionTest {

	@Test
	void hypergeometricProbabilities() throws Exception {
		// 10 items, 5 successes, 3 drawn
		final HypergeometricDistribution d = new HypergeometricDistribution(10, 5, 3);
		assertEquals(50.0 / 120, d.probability(2), 1e-12);
		assertEquals(60.0 / 120, d.cumulativeProbability(1), 1e-12);
		assertEquals(1.0, d.cumulativeProbability(3), 1e-12);
		assertEquals(110.0 / 120, d.cumulativeProbability(1, 3), 1e-12);
		assertEquals(1, d.inverseCumulativeProbability(0.5));
		assertThrows(IllegalArgumentException.class, () -> new HypergeometricDistribution(10, 11, 3));
	}
}
