/*
 * Samples 3·cos(2x + 0.5) at 200 points and checks that SinusoidFit recovers amplitude 3, angular
 * frequency 2 and phase 0.5, each within 0.05.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class SinusoidFitTest {

	@Test
	void guessesAmplitudeFrequencyAndPhaseOfASampledSine() {
		SamplePoint[] points = new SamplePoint[200];
		for (int i = 0; i < points.length; i++) {
			// x falls from 200 × 0.05 = 10 down to 0.05, so the fit receives its points in
			// descending x order.
			double x = (points.length - i) * 0.05;
			points[i] = new SamplePoint(x, 3.0 * Math.cos(2.0 * x + 0.5));
		}
		assertArrayEquals(new double[] { 3.0, 2.0, 0.5 }, new SinusoidFit(points).getParameters(), 0.05);
	}
}
