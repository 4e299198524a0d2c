/*
 * Checks the Wilson score interval for 5 successes in 10 trials at 95 percent, and that more
 * successes than trials are refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ConfidenceIntervalTest {

	@Test
	void wilsonScoreIntervalOfHalfSuccesses() {
		final IntervalEstimate interval = new WilsonScoreInterval().computeInterval(10, 5, 0.95);
		// With p = 0.5, n = 10 and z near 1.96, the centre stays 0.5 and the half width is about
		// 0.2634.
		assertEquals(0.2366, interval.getLowerBound(), 1e-4);
		assertEquals(0.7634, interval.getUpperBound(), 1e-4);
		assertThrows(IllegalArgumentException.class, () -> new WilsonScoreInterval().computeInterval(10, 11, 0.95));
	}
}
