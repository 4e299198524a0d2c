/*
 * Checks values of the beta, negative binomial, Gumbel and uniform distributions against closed
 * forms worked out by hand, both forwards through the CDF and backwards through its inverse.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ProbabilityDistributionTest {

	@Test
	void betaCumulativeProbabilityAndItsInverse() throws Exception {
		final BetaDistribution d = new BetaDistribution(2, 3);
		// F(x) = x^2 (6 - 8x + 3x^2)
		assertEquals(0.6875, d.cumulativeProbability(0.5), 1e-12);
		// evaluate maps the probability back to x, and the test accepts only 1e-5 of accuracy
		// here.
		assertEquals(0.5, d.evaluate(0.6875), 1e-5);
	}

	@Test
	void negativeBinomialProbabilities() throws Exception {
		// 3 successes of probability 1/2
		final NegativeBinomialDistribution d = new NegativeBinomialDistribution(3, 0.5);
		// Two failures before the third success: C(4, 2) * (1/2)^5 = 6/32.
		assertEquals(6 / 32.0, d.probability(2), 1e-12);
		// P(0) + P(1) + P(2) = 4/32 + 6/32 + 6/32 = 16/32 = 0.5.
		assertEquals(0.5, d.cumulativeProbability(2), 1e-12);
	}

	@Test
	void negativeBinomialMeanAndVarianceCountFailures() {
		// 3 successes of probability 1/4: mean 3 * 3/4 / (1/4), variance 3 * 3/4 / (1/16)
		final NegativeBinomialDistribution d = new NegativeBinomialDistribution(3, 0.25);
		// The mean counts failures: 3 * 0.75 / 0.25 = 9, and the variance is 2.25 / 0.0625 = 36.
		assertEquals(9, d.getMean(), 1e-12);
		assertEquals(36, d.getVariance(), 1e-12);
	}

	@Test
	void gumbelAndUniformInverseTheirCdf() {
		final GumbelDistribution g = new GumbelDistribution(1, 2);
		// Gumbel F(x) = exp(-exp(-(x - location) / scale)). At x = location = 1 this is
		// exp(-exp(0)) = exp(-1).
		assertEquals(Math.exp(-1), g.cumulativeProbability(1), 1e-12);
		assertEquals(1, g.inverseCdf(Math.exp(-1)), 1e-12);
		final UniformDistribution u = new UniformDistribution(0, 4);
		// For uniform on [0, 4], F(1) = 1/4, F^-1(0.5) = 2, and the density is 1/4 everywhere
		// inside the range.
		assertEquals(0.25, u.cumulativeProbability(1), 0);
		assertEquals(2, u.inverseCdf(0.5), 0);
		assertEquals(0.25, u.density(3), 0);
	}

	@Test
	void gumbelMeanIsLocationPlusEulersConstantTimesScale() {
		assertEquals(1 + 0.5772156649015329 * 2, new GumbelDistribution(1, 2).getMean(), 1e-12);
	}
}
