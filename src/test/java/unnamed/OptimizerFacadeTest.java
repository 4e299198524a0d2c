/*
 * Fits a curve to 21 samples of a Gaussian through OptimizerFacade and checks that FwhmEstimator
 * refuses too few points.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class OptimizerFacadeTest {

	@Test
	void fitsGaussianToItsSamples() throws Exception {
		OptimizerFacade facade = new OptimizerFacade(new LevenbergMarquardtOptimizer());
		for (int i = 0; i <= 20; i++) {
			double x = i * 0.5;
			// x runs 0 to 10 in steps of 0.5; the curve peaks at 1 + 4 = 5 at x = 5.5.
			facade.setBounds(x, 1 + 4 * Math.exp(-(x - 5.5) * (x - 5.5) / 2));
		}
		FittedCurve curve = facade.build();
		assertEquals(5.0, curve.value(5.5), 1e-6);
		// One unit from the centre the exponent is -1/2.
		assertEquals(1 + 4 * Math.exp(-0.5), curve.value(6.5), 1e-6);
	}

	@Test
	void estimatorNeedsThreePoints() {
		// Two points are fewer than the three required.
		assertThrows(DimensionException.class, () -> new FwhmEstimator(new DoubleTriple[2]));
	}
}
