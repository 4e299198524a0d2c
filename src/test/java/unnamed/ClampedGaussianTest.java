/*
 * Checks a clamped Gaussian source: the constructor gives mean 4 and deviation 0.3, seeded samples
 * taken after the mean moves to 3 stay in [2, 4) and are kept as the current value, and a copy
 * carries the deviation and value over.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClampedGaussianTest {

	@Test
	void samplesStayInRangeAndCopyKeepsSettings() {
		final ClampedGaussian g = new ClampedGaussian(2f, 4f, 9f, 0.6f);
		assertEquals(4f, g.getMean(), 0f);
		assertEquals(0.3f, g.getDeviation(), 1e-6f);
		g.setMean(3f);
		g.random.setSeed(7);
		for (int i = 0; i < 200; i++) {
			final float x = g.sample();
			assertTrue(x >= 2f && x < 4f, "" + x);
			assertEquals(x, g.value, 0f);
		}
		final ClampedGaussian copy = g.copy();
		assertEquals(g.getDeviation(), copy.getDeviation(), 0f);
		assertEquals(g.value, copy.value, 0f);
	}
}
