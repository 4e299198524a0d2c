/*
 * Drives two ODE integrators over y' = y with plain doubles wrapped as field elements, and checks
 * their results against hand-worked values. ScalarArray takes fixed steps, traced here as Euler
 * steps (y grows by the factor 1 + h each step), forward and backward. AdamsBashforthIntegrator is
 * checked against e^t, and against an event that stops the run where y reaches 2. An
 * AdaptiveStepper wrapped around a FieldFixedStepHandler records a state every fixed interval
 * between the integrator's own steps, and those records are checked too.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class FieldIntegratorTest {

	/** A real number as a field element. */
	static final class Real implements Element4<Real> {
		/**
		 * Every call returns a new Real, so callers can never share a zero or one instance.
		 */
		static final ElementField<Real> FIELD = new ElementField<Real>() {
			public Real getZero() {
				return new Real(0);
			}

			public Real getOne() {
				return new Real(1);
			}
		};
		/**
		 * The first value is one and the second is zero; the factory class is reported as null.
		 */
		static final TypedProvider<Real> PROVIDER = new TypedProvider<Real>() {
			public Class<? extends Algebraic<Real>> getFactoryClass() {
				return null;
			}

			public Real getFirst() {
				return new Real(1);
			}

			public Real getSecond() {
				return new Real(0);
			}
		};
		/**
		 * Never changes after construction; every arithmetic method returns a new Real instead of
		 * changing this one.
		 */
		final double v;

		Real(double v) {
			this.v = v;
		}

		public Real add(Real a) {
			return new Real(v + a.v);
		}

		public Real subtract(Real a) {
			return new Real(v - a.v);
		}

		public Real negate() {
			return new Real(-v);
		}

		public Real multiply(int n) {
			return new Real(v * n);
		}

		public Real multiply(Real a) {
			return new Real(v * a.v);
		}

		public Real divide(Real a) {
			return new Real(v / a.v);
		}

		public Real reciprocal() {
			return new Real(1 / v);
		}

		public ElementField<Real> getField() {
			return FIELD;
		}

		public double getValue() {
			return v;
		}

		/**
		 * Adds a plain double, so shift(-2) turns a state value y into y - 2.
		 */
		public Real shift(double d) {
			return new Real(v + d);
		}

		public Real multiply(double d) {
			return new Real(v * d);
		}

		public Real divide(double d) {
			return new Real(v / d);
		}

		public Real abs() {
			return new Real(Math.abs(v));
		}

		public Real sqrt() {
			return new Real(Math.sqrt(v));
		}
	}

	/** y' = y */
	private static final ArrayOps<Real> GROWTH = new ArrayOps<Real>() {
		// Returns a new one-element array holding y[0] and ignores t, so the derivative equals the
		// state.
		public Real[] copyInto(Real t, Real[] y) {
			return new Real[] { y[0] };
		}

		// Does nothing, so no setup happens before integration.
		public void fill(Real t0, Real[] y0, Real tEnd) {
		}

		public int size() {
			return 1;
		}
	};

	@Test
	void eulerStepsAndFixedStepStatesBetweenThem() throws Exception {
		// A step of 0.25 over [0, 1] makes four steps, each multiplying y by 1.25, so the end
		// value is 1.25^4, about 2.4414.
		ScalarArray<Real> euler = new ScalarArray<Real>(Real.PROVIDER, new Real(0.25));
		List<double[]> seen = new ArrayList<double[]>();
		// Each record holds time, state and isLast as 1 or 0, taken every 0.1 between the
		// integrator's steps.
		euler.addListener(new AdaptiveStepper<Real>(0.1, new FieldFixedStepHandler<Real>() {
			public void handle(Tracker<Real> tracker, Real end) {
			}

			public void handle(Tracker<Real> tracker, boolean isLast) {
				OdeStateWithDerivative<Real> state = (OdeStateWithDerivative<Real>) tracker;
				seen.add(new double[] { state.getTime().v, state.getState()[0].v, isLast ? 1 : 0 });
			}
		}));
		OdeStateWithDerivative<Real> end = euler.integrate(GROWTH, new Real(0), new Real[] { new Real(1) }, new Real(1));
		assertEquals(1, end.getTime().v, 0);
		assertEquals(Math.pow(1.25, 4), end.getState()[0].v, 1e-15);
		// on the line of each step: y(0.1) = 1.1, y(0.3) = 1.25 + 0.05 * 1.25
		assertEquals(1.1, seen.get(1)[1], 1e-12);
		assertEquals(1.3125, seen.get(3)[1], 1e-12);
		// The first record is the initial state at time 0.
		assertEquals(0.0, seen.get(0)[0], 0);
		// Needs at least ten records and requires the final one to be flagged as last.
		assertTrue(seen.size() >= 10 && seen.get(seen.size() - 1)[2] == 1);
	}

	@Test
	void aStepperReusedForASecondBackwardRunStillReachesTheEnd() {
		// The same stepper and listener serve two backward runs from 1 to 0.
		ScalarArray<Real> euler = new ScalarArray<Real>(Real.PROVIDER, new Real(0.25));
		List<Double> seen = new ArrayList<Double>();
		euler.addListener(new AdaptiveStepper<Real>(0.1, new FieldFixedStepHandler<Real>() {
			public void handle(Tracker<Real> tracker, Real end) {
			}

			public void handle(Tracker<Real> tracker, boolean isLast) {
				seen.add(((OdeStateWithDerivative<Real>) tracker).getTime().v);
			}
		}));
		// The preemptive timeout turns a stall in the second run, caused by anything left over
		// from the first, into a failure instead of a hang.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			euler.integrate(GROWTH, new Real(1), new Real[] { new Real(1) }, new Real(0));
			// Clearing the list leaves only the second run's records to count.
			seen.clear();
			euler.integrate(GROWTH, new Real(1), new Real[] { new Real(1) }, new Real(0));
		});
		// Going back in steps of 0.1 from 1.0 to 0.0 gives eleven records, the second at 0.9.
		assertEquals(11, seen.size());
		assertEquals(0.9, seen.get(1), 1e-12);
	}

	@Test
	void adamsBashforthFollowsTheExponential() throws Exception {
		AdamsBashforthIntegrator<Real> adams = new AdamsBashforthIntegrator<Real>(Real.FIELD, 4, 1e-6, 1, 1e-10, 1e-10);
		List<double[]> seen = new ArrayList<double[]>();
		// Records every 0.25, so the third record (index 2) is at t = 0.5, where y should be
		// e^0.5.
		adams.addListener(new AdaptiveStepper<Real>(0.25, new FieldFixedStepHandler<Real>() {
			public void handle(Tracker<Real> tracker, Real end) {
			}

			public void handle(Tracker<Real> tracker, boolean isLast) {
				OdeStateWithDerivative<Real> state = (OdeStateWithDerivative<Real>) tracker;
				seen.add(new double[] { state.getTime().v, state.getState()[0].v });
			}
		}));
		// With y(0) = 1 and y' = y the exact solution is e^t, so the value at t = 1 is compared
		// with Math.E.
		OdeStateWithDerivative<Real> end = adams.integrate(new ExpandableOde<Real>(GROWTH),
				new OdeState<Real>(new Real(0), new Real[] { new Real(1) }), new Real(1));
		assertEquals(1, end.getTime().v, 1e-15);
		assertEquals(Math.E, end.getState()[0].v, 1e-7);
		assertEquals(Math.exp(0.5), seen.get(2)[1], 1e-7);
		assertEquals(0.5, seen.get(2)[0], 1e-15);
	}

	@Test
	void anEventStopsTheIntegration() throws Exception {
		AdamsBashforthIntegrator<Real> adams = new AdamsBashforthIntegrator<Real>(Real.FIELD, 4, 1e-6, 1, 1e-10, 1e-10);
		// stop where y = 2, at t = ln 2
		adams.addDefaultConstraint(new ConstraintFunction<Real>() {
			public void enforce(OdeStateWithDerivative<Real> initialState, Real finalTime) {
			}

			public Real value(OdeStateWithDerivative<Real> state) {
				return state.getState()[0].shift(-2);
			}

			public int findIndex(OdeStateWithDerivative<Real> state, boolean increasing) {
				// Only an increasing zero crossing stops the run; y = e^t only grows, so y - 2
				// crosses zero once, upward.
				return increasing ? Interpolant.STOP : Interpolant.CONTINUE;
			}

			// Hands the state back unchanged, so the event leaves the solution as it is.
			public OdeState<Real> update(OdeStateWithDerivative<Real> state) {
				return state;
			}
		}, 0.1, 1e-12, 100);
		OdeStateWithDerivative<Real> end = adams.integrate(new ExpandableOde<Real>(GROWTH),
				new OdeState<Real>(new Real(0), new Real[] { new Real(1) }), new Real(1));
		// The run ends at ln 2, about 0.693, before the requested end of 1.
		assertEquals(Math.log(2), end.getTime().v, 1e-7);
		assertEquals(2, end.getState()[0].v, 1e-10);
	}

	@Test
	void backwardsFromTheEnd() throws Exception {
		ScalarArray<Real> euler = new ScalarArray<Real>(Real.PROVIDER, new Real(0.5));
		// Two backward steps of 0.5 each multiply y by 1 - 0.5, so y goes 1, 0.5, 0.25.
		OdeStateWithDerivative<Real> end = euler.integrate(GROWTH, new Real(1), new Real[] { new Real(1) }, new Real(0));
		assertEquals(0.25, end.getState()[0].v, 1e-15);
	}
}
