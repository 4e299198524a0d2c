/*
 * Integrates small ODEs with fixed-step Runge–Kutta kernels and checks the end state, the step
 * handlers and the interpolators. Step handlers receive dense output at regular times inside and
 * across steps. Event handlers cut a step at a root and then reset the state or stop. Integrations
 * that carry derivatives by initial state and parameter pass those through to handlers and events.
 * The last two tests drive a Hermite spline state and a Taylor (Nordsieck) state by hand, and
 * check that they reproduce a cubic and a quadratic exactly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class QuadratureKernelTest {

	/** y' = y */
	private static final OdeSystem GROWTH = new OdeSystem() {
		public int getDimension() {
			return 1;
		}

		public void computeDerivatives(double t, double[] y, double[] yDot) {
			yDot[0] = y[0];
		}
	};

	/**
	 * One step of size h of any fourth-order method on y' = y multiplies y by this polynomial,
	 * which is exp(h) without its h^5 and higher terms.
	 */
	private static double p4(double h) {
		return 1 + h + h * h / 2 + h * h * h / 6 + h * h * h * h / 24;
	}

	@Test
	void rungeKuttaStepsReachTheEndAndFeedTheHandlers() throws Exception {
		final List<double[]> seen = new ArrayList<>();
		final QuadratureKernel rk4 = new QuadratureKernel(0.3);
		// The handler is called every 0.25 time units, independent of the 0.3 step size.
		rk4.addStepHandler(new StepIntegrator(0.25, (t, y, yDot, last) -> seen.add(new double[] { t, y[0], yDot[0] })));
		final double[] y = new double[1];
		// integrate returns the time it reached. The fourth step is shortened to 0.1, so it lands
		// exactly on 1.0.
		assertEquals(1.0, rk4.integrate(GROWTH, 0, new double[] { 1 }, 1.0, y), 0);
		// three steps of 0.3 and one of 0.1, each multiplying by the fourth order Taylor polynomial of exp
		assertEquals(p4(0.3) * p4(0.3) * p4(0.3) * p4(0.1), y[0], 1e-15);
		// the handler saw t = 0, 0.25, 0.5, 0.75 and the end, interpolated inside the steps of 0.3
		assertEquals(5, seen.size());
		for (final double[] s : seen) {
			// Handler values come from interpolation inside the steps, so they are checked against
			// exp only loosely.
			assertEquals(Math.exp(s[0]), s[1], 1e-3);
			assertEquals(Math.exp(s[0]), s[2], 1e-2);
		}
		assertEquals(1.0, seen.get(4)[0], 0);

		// backwards, from 1 to 0
		rk4.integrate(GROWTH, 1, new double[] { Math.E }, 0, y);
		// Integrating from t = 1 back to 0, starting at e, must return close to 1.
		assertEquals(1, y[0], 1e-3);
	}

	@Test
	void interpolatorSurvivesSerialization() throws Exception {
		final Tunable[] last = new Tunable[1];
		final QuadratureKernel rk4 = new QuadratureKernel(0.5);
		rk4.addStepHandler(new Integrator() {
			public boolean isAccepting() {
				return true;
			}

			public void reset() {
			}

			public void integrate(Tunable interpolator, boolean isLast) {
				// Each call stores a copy, so when integration ends last[0] holds the final step's
				// interpolator.
				last[0] = interpolator.copy();
			}
		});
		// With steps of 0.5 the final step runs from 0.5 to 1.
		rk4.integrate(GROWTH, 0, new double[] { 1 }, 1, new double[1]);
		last[0].setValue(0.75);
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(last[0]);
		}
		final Tunable read = (Tunable) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// The copy read back keeps 0.5 and 1.0, which are the final step's size and end.
		assertEquals(0.5, read.getWeight(), 0);
		assertEquals(1.0, read.getValue(), 0);
		assertEquals(last[0].getVector()[0], read.getVector()[0], 0);
		// The vector read back is the solution at the time set before writing, close to exp(0.75).
		assertEquals(Math.exp(0.75), read.getVector()[0], 1e-2);
	}

	@Test
	void threeEighthsRuleAndEulerInterpolateTheirSteps() throws Exception {
		final List<double[]> seen = new ArrayList<>();
		final StepIntegrator every = new StepIntegrator(0.1, (t, y, yDot, last) -> seen.add(new double[] { t, y[0] }));
		final NewtonCotes38Rule rule = new NewtonCotes38Rule(0.3);
		rule.addStepHandler(every);
		final double[] y = new double[1];
		rule.integrate(GROWTH, 0, new double[] { 1 }, 1.0, y);
		// a fourth order method: on y' = y, the same polynomial as the classical rule
		assertEquals(p4(0.3) * p4(0.3) * p4(0.3) * p4(0.1), y[0], 1e-15);
		// Handler times 0, 0.1, …, 1.0 give 11 calls.
		assertEquals(11, seen.size());
		for (final double[] s : seen) {
			assertEquals(Math.exp(s[0]), s[1], 5e-4);
		}

		// Euler: y grows by 1.5 in each step of 0.5, linearly within the step
		seen.clear();
		// A single stage with weight 1 and no inner coefficients makes this Euler's method with a
		// step of 0.5.
		final QuadratureBase euler = new QuadratureBase("", new double[0], new double[0][], new double[] { 1 },
				new ScaledUpdateState(), 0.5) {
		};
		euler.addStepHandler(every);
		euler.integrate(GROWTH, 0, new double[] { 1 }, 1.0, y);
		// Two steps, each multiplying by 1 + 0.5 = 1.5, give 2.25.
		assertEquals(2.25, y[0], 1e-15);
		// from the start of the step up to its middle, from its end after
		assertEquals(1.2, seen.get(2)[1], 1e-12);
		assertEquals(1.3, seen.get(3)[1], 1e-12);
		assertEquals(1.8, seen.get(7)[1], 1e-12);
	}

	@Test
	void eventsCutTheStepResetTheStateAndStop() throws Exception {
		// a ball falls from 10 m, bounces once and stops when it lands again
		final OdeSystem ball = new OdeSystem() {
			public int getDimension() {
				return 2;
			}

			public void computeDerivatives(double t, double[] y, double[] yDot) {
				yDot[0] = y[1];
				yDot[1] = -9.81;
			}
		};
		final List<String> calls = new ArrayList<>();
		final QuadratureKernel rk4 = new QuadratureKernel(0.25);
		rk4.addEventHandler(new Interpolant() {
			public double value(double t, double[] y) {
				return y[0];
			}

			public int findIndex(double t, double[] y, boolean increasing) {
				calls.add("event " + increasing);
				// The first landing returns RESET_STATE, so update reverses the velocity. The
				// second landing stops the integration.
				return calls.size() == 1 ? RESET_STATE : STOP;
			}

			public void update(double t, double[] y) {
				y[1] = -y[1];
			}
		}, 0.1, 1e-10, 100);
		final double[] y = new double[2];
		// sqrt(2h / g) is the time taken to fall 10 m.
		final double landing = Math.sqrt(10 / 4.905);
		// Falling, rising back to 10 m and falling again takes three landing times. That value,
		// not 10, is returned.
		assertEquals(3 * landing, rk4.integrate(ball, 0, new double[] { 10, 0 }, 10, y), 1e-9);
		assertEquals(0, y[0], 1e-8);
		assertEquals(-9.81 * landing, y[1], 1e-8);
		// The height crosses 0 downwards at both landings, so increasing is false each time.
		assertEquals(List.of("event false", "event false"), calls);
	}

	@Test
	void derivativesByInitialStateAndParameterReachHandlersAndEvents() throws Exception {
		// y' = -p y with p = 2, carried with dy/dy0 and dy/dp
		final double p = 2;
		final OdeSystem decay = new OdeSystem() {
			public int getDimension() {
				return 3;
			}

			public void computeDerivatives(double t, double[] z, double[] zDot) {
				zDot[0] = -p * z[0];
				zDot[1] = -p * z[1];
				// The derivative of −p·y by p is −y − p·dy/dp, which gives the third component.
				zDot[2] = -z[0] - p * z[2];
			}
		};
		final MatrixState[] last = new MatrixState[1];
		final QuadratureKernel rk4 = new QuadratureKernel(0.01);
		rk4.addStepHandler(new WrappedWriter(new Target() {
			public boolean isReady() {
				return true;
			}

			public void flush() {
			}

			public void write(CopyableState step, boolean isLast) {
				if (isLast) {
					last[0] = (MatrixState) step;
				}
			}
		}, 1, 1));
		final double[] z = new double[3];
		rk4.integrate(decay, 0, new double[] { 1, 1, 0 }, 1, z);
		final double e = Math.exp(-2);
		// In order, the expected values are y(1) = e^−2, dy/dy0 = e^−2, dy/dp = −t·e^−2 = −e^−2 at
		// t = 1, and y' = −2e^−2.
		assertEquals(e, last[0].getTheta()[0], 1e-9);
		assertEquals(e, last[0].getFMatrix()[0][0], 1e-9);
		assertEquals(-e, last[0].getIMatrix()[0][0], 1e-9);
		assertEquals(-2 * e, last[0].getHVector()[0], 1e-6);
		assertEquals(e, last[0].getBMatrix()[0][0], 1e-6);
		assertEquals(1, last[0].getLoss(), 0);

		// stop when y falls to one half, at t = ln 2 / 2
		final double[] seen = new double[2];
		final QuadratureKernel withEvent = new QuadratureKernel(0.02);
		withEvent.addEventHandler(new PolynomialEvaluator(new NonLinearSolver() {
			public double value(double t, double[] y, double[][] dY0, double[][] dP) {
				// The event function is zero when y reaches 0.5.
				return y[0] - 0.5;
			}

			public void apply(double t, double[] y, double[][] dY0, double[][] dP) {
			}

			public int locate(double t, double[] y, double[][] dY0, double[][] dP, boolean increasing) {
				seen[0] = dY0[0][0];
				seen[1] = dP[0][0];
				return Interpolant.STOP;
			}
		}, 1, 1), 0.05, 1e-12, 100);
		final double half = Math.log(2) / 2;
		// e^(−2t) = 1/2 gives t = ln 2 / 2. The event stops the integration there, and that time
		// is returned.
		assertEquals(half, withEvent.integrate(decay, 0, new double[] { 1, 1, 0 }, 1, z), 1e-7);
		assertEquals(0.5, seen[0], 1e-7);
		// At that time dy/dy0 = e^(−2t) = 0.5 and dy/dp = −t·e^(−2t) = −half × 0.5.
		assertEquals(-half * 0.5, seen[1], 1e-7);
	}

	@Test
	void extrapolationInterpolatorIsCubicHermite() {
		// y = (t^3, 2 t^3) over [0, 1]: start values, start slopes, end values, end slopes
		final SplineState spline = new SplineState(new double[] { 0, 0 }, new double[] { 0, 0 }, new double[] { 1, 2 },
				new double[] { 3, 6 }, new double[0][], true);
		spline.storeTime(0);
		spline.shift();
		spline.storeTime(1);
		spline.prepare(-1, 1.0);
		// A cubic Hermite spline reproduces a cubic exactly. At 0.5, t^3 = 0.125 and 3t^2 = 0.75,
		// and the second component is twice each.
		spline.setTime(0.5);
		assertEquals(0.125, spline.getVector()[0], 1e-12);
		assertEquals(0.25, spline.getVector()[1], 1e-12);
		assertEquals(0.75, spline.getArray()[0], 1e-12);
		assertEquals(1.5, spline.getArray()[1], 1e-12);
	}

	@Test
	void nordsieckInterpolatorFollowsItsTaylorSeries() throws Exception {
		// y = t^2 + t about t = 1 with h = 1: y = 2, h y' = 3, h^2 y''/2 = 1
		final TaylorState taylor = new TaylorState();
		taylor.setAxis(new double[] { 2 }, true);
		taylor.initialize(1, 1, new double[] { 3 }, new DenseMatrix3(new double[][] { { 1 } }));
		// At t = 0.5, y = 0.25 + 0.5 = 0.75 and y' = 2 × 0.5 + 1 = 2.
		taylor.setTime(0.5);
		assertEquals(0.75, taylor.getVector()[0], 1e-12);
		assertEquals(2.0, taylor.getArray()[0], 1e-12);
		assertEquals(-1.25, taylor.getStateVector()[0], 1e-12);
	}
}
