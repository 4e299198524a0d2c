/*
 * Feeds two consecutive steps of y = t² to a StepIntegrator spaced 0.5 apart and records each call
 * to its handler. Four calls are expected, at t = 0, 0.5, 1 and 1.5. Each one carries y = t² and
 * the derivative 2t, and the final call is flagged last.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class StepIntegratorTest {

	/** The step from t0 to t1 of y = t^2. */
	private static Tunable step(final double t0, final double t1) {
		// getWeight and getValue give the step's start and end, setValue moves the time at which
		// getVector and getArray report t² and 2t, and copy returns this same object, so
		// interpolating moves this instance.
		return new Tunable() {
			private double t = t1;

			public double getWeight() {
				return t0;
			}

			public double getValue() {
				return t1;
			}

			public void setValue(double time) {
				t = time;
			}

			public double[] getVector() {
				return new double[] { t * t };
			}

			public double[] getArray() {
				return new double[] { 2 * t };
			}

			public Tunable copy() {
				return this;
			}

			public boolean isReady() {
				return true;
			}

			public double getScalar() {
				return t;
			}
		};
	}

	@Test
	void handsOnTheStateAtFixedSteps() throws Exception {
		final List<double[]> seen = new ArrayList<>();
		final StepIntegrator normalizer = new StepIntegrator(0.5,
				(t, y, yDot, last) -> seen.add(new double[] { t, y[0], yDot[0], last ? 1 : 0 }));
		// Only the second step is passed as last; 1.5 is the last multiple of 0.5 inside it, and
		// its end at 1.6 adds no further call.
		normalizer.integrate(step(0, 0.7), false);
		normalizer.integrate(step(0.7, 1.6), true);
		assertEquals(4, seen.size());
		assertArrayEquals(new double[] { 0, 0, 0, 0 }, seen.get(0), 1e-12);
		assertArrayEquals(new double[] { 1, 1, 2, 0 }, seen.get(2), 1e-12);
		assertArrayEquals(new double[] { 1.5, 2.25, 3, 1 }, seen.get(3), 1e-12);
	}
}
