/*
 * Builds an Adams-Bashforth integrator on AbstractQuadrature and checks it on two one-dimensional
 * equations. adams overrides evaluate: after solve, it reads stepStart, stepSize, the scaled
 * vector this.initialState and the Nordsieck matrix result. It then advances n fixed steps, each
 * adding the scaled derivative and every matrix row to the state, recomputing the derivative,
 * scaling it, and updating the matrix through process and integrate.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AbstractQuadratureTest {

	/** Adams-Bashforth on the model's start and Nordsieck vector: each step adds s_1 and the vector's rows. */
	private static AbstractQuadrature adams(final int steps) {
		return new AbstractQuadrature("Adams-Bashforth", steps, steps, 1e-6, 0.01, 1e-8, 1e-8) {
			public double evaluate(OdeSystem system, double start, double[] initialState, double end, double[] finalState)
					throws LocalizedException {
				setEquations(system);
				try {
					solve(start, initialState, end);
					System.arraycopy(initialState, 0, finalState, 0, finalState.length);
					final double[] yDot = new double[finalState.length];
					double[] scaled = this.initialState;
					DenseMatrix3 nordsieck = result;
					// Step count from the span left; for example, with a start of 0, an end of 1
					// and a step of 0.01, n = round(100) = 100.
					final long n = Math.round((end - stepStart) / stepSize);
					for (long i = 1; i <= n; i++) {
						for (int j = 0; j < finalState.length; j++) {
							finalState[j] += scaled[j];
							for (final double[] row : nordsieck.getDataRef()) {
								finalState[j] += row[j];
							}
						}
						computeDerivatives(stepStart + i * stepSize, finalState, yDot);
						// The new derivative is copied and scaled by the step before integrate
						// combines it with the old scaled vector and the matrix; scaled then takes
						// it for the next step.
						final double[] next = yDot.clone();
						for (int j = 0; j < next.length; j++) {
							next[j] *= stepSize;
						}
						nordsieck = process(nordsieck);
						integrate(scaled, next, nordsieck);
						scaled = next;
					}
					return stepStart + n * stepSize;
				} catch (final StepException | ComputationException e) {
					throw new IllegalStateException(e);
				}
			}
		};
	}

	private static OdeSystem ode(final java.util.function.BiFunction<Double, Double, Double> f) {
		return new OdeSystem() {
			public int getDimension() {
				return 1;
			}

			public void computeDerivatives(double t, double[] y, double[] yDot) {
				yDot[0] = f.apply(t, y[0]);
			}
		};
	}

	@Test
	void multistepStartAndStepsFollowTheSolution() throws Exception {
		// y' = 3t^2 - 2t + 1: four steps integrate the cubic exactly, from the starter's Nordsieck vector on
		final AbstractQuadrature model = adams(4);
		final double[] y = new double[1];
		assertEquals(1.0, model.evaluate(ode((t, v) -> 3 * t * t - 2 * t + 1), 0, new double[] { 2 }, 1, y), 1e-12);
		assertEquals(0.01, model.stepSize, 0);
		assertEquals(3, model.result.getRowCount());
		// y(1) = 2 + ∫₀¹(3t² − 2t + 1) dt = 2 + 1 − 1 + 1 = 3.
		assertEquals(2 + 1 - 1 + 1, y[0], 1e-12);
		// y' = y: e within the method's error
		model.evaluate(ode((t, v) -> v), 0, new double[] { 1 }, 1, y);
		assertEquals(Math.E, y[0], 1e-7);
	}
}
