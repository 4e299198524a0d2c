/*
 * Checks the triangular, log-normal, hypergeometric and F distributions against values worked out
 * by hand. Each test also checks that its distribution refuses parameters outside the allowed
 * range.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HypergeometricDistributionTest {

	@Test
	void triangularInverseUndoesTheCdf() {
		// With 0, 1 and 3 as lower bound, mode and upper bound, the mean is (0 + 1 + 3) / 3 = 4/3.
		// The cdf at the mode is (1 − 0)² / ((3 − 0)(1 − 0)) = 1/3. The refused case puts the
		// middle argument, 4, above the last one, 3.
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
		// With a scale of 0 the median is e⁰ = 1, so the cdf there is 0.5. The density at 1 is 1 /
		// (1 · 1 · √(2π)).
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
		// P(X = 2) = C(5,2)·C(5,1) / C(10,3) = 10·5 / 120. P(X ≤ 1) = (C(5,3) + C(5,1)·C(5,2)) /
		// 120 = (10 + 50) / 120.
		assertEquals(50.0 / 120, d.probability(2), 1e-12);
		assertEquals(60.0 / 120, d.cumulativeProbability(1), 1e-12);
		assertEquals(1.0, d.cumulativeProbability(3), 1e-12);
		// The expected 110/120 is 1 − P(X = 0) = 1 − 10/120, so the range from 1 to 3 includes its
		// lower end.
		assertEquals(110.0 / 120, d.cumulativeProbability(1, 3), 1e-12);
		// P(X ≤ 1) is exactly 0.5, so 1 is the smallest value whose cdf reaches 0.5.
		assertEquals(1, d.inverseCumulativeProbability(0.5));
		assertThrows(IllegalArgumentException.class, () -> new HypergeometricDistribution(10, 11, 3));
	}

	@Test
	void fDistributionWithTwoAndTwoDegrees() {
		FDistribution f = new FDistribution(2, 2);
		// for two and two degrees of freedom the cdf is x / (1 + x)
		assertEquals(0.75, f.cumulativeProbability(3), 1e-9);
		// For two and two degrees of freedom the density is 1 / (1 + x)², which gives 1/16 at 3.
		// Solving x / (1 + x) = 0.75 gives x = 3.
		assertEquals(1 / 16.0, f.density(3), 1e-9);
		assertEquals(3, f.inverseCdf(0.75), 1e-6);
		assertThrows(EvaluationException.class, () -> new FDistribution(0, 2));
	}
}
