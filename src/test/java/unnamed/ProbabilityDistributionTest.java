package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ProbabilityDistributionTest {

	@Test
	void triangularInverseUndoesTheCdf() {
		TriangularDistribution t = new TriangularDistribution(0, 1, 3);
		assertEquals(4.0 / 3, t.mean(), 1e-12);
		assertEquals(1.0 / 3, t.cdf(1), 1e-12);
		for (double p = 0.05; p < 1; p += 0.1) assertEquals(p, t.cdf(t.inverseCdf(p)), 1e-12);
		assertEquals(Math.ulp(3.0), t.getSqrtSpan(), 0);
		assertThrows(LocalizedArgumentException2.class, () -> new TriangularDistribution(0, 4, 3));
	}

	@Test
	void logNormalMedianAndSamples() {
		LogNormalDistribution d = new LogNormalDistribution(new Well19937Generator(1L), 0, 1);
		assertEquals(0.5, d.cumulativeProbability(1), 1e-12);
		assertEquals(1 / Math.sqrt(2 * Math.PI), d.density(1), 1e-12);
		assertEquals(d.cumulativeProbability(2) - d.cumulativeProbability(1), d.probability(1, 2), 1e-12);
		for (int i = 0; i < 100; i++) assertTrue(d.sample() > 0);
		assertThrows(EvaluationException.class, () -> new LogNormalDistribution(0, -1));
	}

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

	@Test
	void betaCumulativeProbabilityAndItsInverse() throws Exception {
		final BetaDistribution d = new BetaDistribution(2, 3);
		// F(x) = x^2 (6 - 8x + 3x^2)
		assertEquals(0.6875, d.cumulativeProbability(0.5), 1e-12);
		assertEquals(0.5, d.evaluate(0.6875), 1e-5);
	}

	@Test
	void negativeBinomialProbabilities() throws Exception {
		// 3 successes of probability 1/2
		final NegativeBinomialDistribution d = new NegativeBinomialDistribution(3, 0.5);
		assertEquals(6 / 32.0, d.probability(2), 1e-12);
		assertEquals(0.5, d.cumulativeProbability(2), 1e-12);
	}
}
