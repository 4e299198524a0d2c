package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Explicit Runge-Kutta integrator with a fixed step, defined by its Butcher tableau: the times of
 * the stages, their coefficients and the weights of the stages in the step. Each step is handed
 * to the step handlers through a copy of the interpolator given at construction; a step in which
 * an event happens is cut to end at the event.
 */
public abstract class QuadratureBase {
	private final String name;
	private final double[] c;
	private final double[][] a;
	private final double[] b;
	private final DataRecordBase prototype;
	private final double step;
	private final List<Integrator> stepHandlers = new ArrayList<Integrator>();
	private final SampleSet2 events = new SampleSet2();

	protected QuadratureBase(final String name, final double[] c, final double[][] a, final double[] b,
			final DataRecordBase prototype, final double step) {
		this.name = name;
		this.c = c;
		this.a = a;
		this.b = b;
		this.prototype = prototype;
		// Only the size of the step is kept; the direction of integration gives its sign.
		this.step = Math.abs(step);
	}

	public void addStepHandler(final Integrator handler) {
		stepHandlers.add(handler);
	}

	/**
	 * @param maxCheckInterval the longest time between two checks of the sign of the event's function
	 * @param convergence the accuracy of the time of the event
	 * @param maxIterationCount the most evaluations of the event's function in locating it
	 */
	public void addEventHandler(final Interpolant handler, final double maxCheckInterval, final double convergence,
			final int maxIterationCount) {
		events.add(handler, maxCheckInterval, convergence, maxIterationCount);
	}

	/**
	 * Integrates the system from t0, where the state is y0, to t, or to the event that stops it.
	 *
	 * @param y receives the state at the end (may be y0)
	 * @return the time of the end
	 */
	public double integrate(final OdeSystem equations, final double t0, final double[] y0, final double t,
			final double[] y) throws ComputationException, IntegrationException, OptimizationException,
			LocalizedException {
		final int n = equations.getDimension();
		if (y0.length != n) {
			throw new DimensionException(y0.length, n);
		}
		if (y.length != n) {
			throw new DimensionException(y.length, n);
		}
		// y may be y0 itself; otherwise y0 is copied into y and left untouched.
		if (y != y0) {
			System.arraycopy(y0, 0, y, 0, n);
		}
		final boolean forward = t > t0;
		// Stage 0 sits at the start of the step and has no c entry, so there is one more stage
		// than c entries.
		final int stages = c.length + 1;
		final double[][] yDotK = new double[stages][n];
		// The interpolator is handed this array, so it must stay the same array throughout.
		final double[] yTmp = y.clone();

		// the interpolator works on the state at the end of the step being tried
		final DataRecordBase interpolator = (DataRecordBase) prototype.copy();
		// Anything that is not an AbstractDoubleGrid must be a SerialMatrixBase, or the cast
		// fails.
		if (interpolator instanceof AbstractDoubleGrid) {
			((AbstractDoubleGrid) interpolator).setData(this, yTmp, yDotK, forward);
		} else {
			((SerialMatrixBase) interpolator).setState(this, yTmp, yDotK, forward, null, null);
		}
		interpolator.storeTime(t0);
		for (final Integrator handler : stepHandlers) {
			handler.reset();
		}
		// Each call gets a fresh event manager, so no event state carries over from an earlier
		// integration.
		final SampleSet2 manager = new SampleSet2();
		for (final SampleEntry e : events.getEntries()) {
			manager.add(e.getInterpolant(), e.getMaxCheckInterval(), e.getConvergence(), e.getMaxIterationCount());
		}

		double stepStart = t0;
		// When t equals t0 no step is taken and t0 is returned.
		boolean lastStep = t == t0;
		while (!lastStep) {
			interpolator.shift();
			double stepSize = forward ? step : -step;
			// A step that would reach or pass t is cut to end at t: a step of 0.3 from 0.9 toward
			// 1.0 becomes about 0.1.
			boolean atEnd = forward ? stepStart + stepSize >= t : stepStart + stepSize <= t;
			if (atEnd) {
				stepSize = t - stepStart;
			}
			for (boolean tried = false; !tried;) {
				computeStep(equations, stepStart, stepSize, y, yDotK, yTmp);
				// On the last step the end time is exactly t, not stepStart + stepSize with its
				// rounding.
				interpolator.storeTime(atEnd ? t : stepStart + stepSize);
				tried = true;
				if (manager.selectBest(interpolator)) {
					final double dt = manager.getBestScore() - stepStart;
					// An event more than one ulp past the start shortens the step to end at the
					// event, and the step is computed again. An event at the start itself does
					// not.
					if (Math.abs(dt) > Math.ulp(stepStart)) {
						// try again, up to the event
						stepSize = dt;
						atEnd = false;
						tried = false;
					}
				}
			}

			final double stepEnd = atEnd ? t : stepStart + stepSize;
			// y takes the trial state only now, after any cut at an event.
			System.arraycopy(yTmp, 0, y, 0, n);
			manager.applyAll(stepEnd, y);
			lastStep = atEnd || manager.hasMatch();
			interpolator.storeTime(stepEnd);
			for (final Integrator handler : stepHandlers) {
				handler.integrate(interpolator, lastStep);
			}
			stepStart = stepEnd;
			// When anyAccepts is true, y is copied back into yTmp so both hold the same state for
			// the next step.
			if (manager.anyAccepts(stepStart, y)) {
				System.arraycopy(y, 0, yTmp, 0, n);
			}
		}
		return stepStart;
	}

	/** The stages of one step from the state y at stepStart; yTmp receives the state at its end. */
	private void computeStep(final OdeSystem equations, final double stepStart, final double stepSize,
			final double[] y, final double[][] yDotK, final double[] yTmp) throws ComputationException {
		final int n = y.length;
		equations.computeDerivatives(stepStart, y, yDotK[0]);
		for (int k = 1; k < yDotK.length; ++k) {
			for (int j = 0; j < n; ++j) {
				double sum = 0;
				for (int l = 0; l < k; ++l) {
					// Stage k uses row k-1 of a and only the stages before it.
					sum += a[k - 1][l] * yDotK[l][j];
				}
				yTmp[j] = y[j] + stepSize * sum;
			}
			// Stage k is evaluated at stepStart + c[k-1]*stepSize: with c[0] = 0.5 and a step of
			// 0.2 from 1.0, that is 1.1.
			equations.computeDerivatives(stepStart + c[k - 1] * stepSize, yTmp, yDotK[k]);
		}
		for (int j = 0; j < n; ++j) {
			double sum = 0;
			for (int l = 0; l < yDotK.length; ++l) {
				sum += b[l] * yDotK[l][j];
			}
			// The end state is y plus the step times the b-weighted sum of all stages.
			yTmp[j] = y[j] + stepSize * sum;
		}
	}
}
