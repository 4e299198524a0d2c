/*
 * Checks erf and erfc against known values and the reflection erfc(-x) = 2 - erfc(x), the gamma
 * continued fraction against the regularized Q and P, and PeakAnalyzer's estimate of a sampled
 * Gaussian's height, centre and width.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SpecialFunctionsTest {

	@Test
	void errorFunctionFromTheIncompleteGamma() {
		assertEquals(1.0, NormalMath.erfc(0), 1e-12);
		assertEquals(0.8427007929497149, NormalMath.erf(1), 1e-9);
		assertEquals(0.004677734981047266, NormalMath.erfc(2), 1e-9);
		assertEquals(2.0 - NormalMath.erfc(2), NormalMath.erfc(-2), 1e-12);
	}

	@Test
	void gammaContinuedFractionMatchesTheRegularizedQ() throws MathException {
		double a = 2.5, x = 4;
		// Q is assembled by hand as e^(-x)·x^a / Γ(a), divided by the continued fraction at x = 4;
		// it must equal regularizedQ and add to regularizedP to give 1.
		double q = Math.exp(-x + a * Math.log(x) - LogGamma.compute(a)) / new OffsetFunction(a).evaluate(x, 1e-15, 1000);
		assertEquals(GammaFunctions.regularizedQ(a, x, 1e-15, 1000), q, 1e-12);
		assertEquals(1.0, GammaFunctions.regularizedP(a, x, 1e-15, 1000) + q, 1e-12);
	}

	@Test
	void peakOfSampledGaussian() {
		// 41 samples of 3·exp(-(x-2)²/0.5) for x from 0 to 4 in steps of 0.1, stored in reverse so
		// x descends; the peak of 3 sits at x = 2.
		DataPoint[] points = new DataPoint[41];
		for (int i = 0; i < points.length; i++) {
			double x = i * 0.1;
			// value first, then position: the order PeakAnalyzer reads them in
			points[points.length - 1 - i] = new DataPoint(3 * Math.exp(-(x - 2) * (x - 2) / (2 * 0.25)), x, 1);
		}
		double[] p = new PeakAnalyzer(points).getParams();
		assertEquals(3.0, p[0], 1e-9);
		assertEquals(2.0, p[1], 1e-9);
		// width taken where the curve crosses halfway between peak height and position (2.5 here)
		assertEquals(0.2565, p[2], 0.005);
		// Two points are too few for the analysis, so construction throws DimensionException.
		assertThrows(DimensionException.class, () -> new PeakAnalyzer(new DataPoint[2]));
	}
}
