package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The classical Runge-Kutta integrator that starts a multistep model. Its step is chosen at the start,
 * from the scale of the state and of its derivatives weighted by the tolerances, within the step bounds,
 * and kept until {@link #reset}; the derivatives at the start and at each step's end go to the handlers.
 */
public class SimpleSolver implements ModelSolver {
	private final double minStep;
	private final double maxStep;
	private final double[] absoluteTolerance;
	private final double[] relativeTolerance;
	private final List<ModelBinding> handlers = new ArrayList<ModelBinding>();
	/**
	 * NaN means no step chosen yet: the next integrate picks one, and reset() brings this back.
	 */
	private double step = Double.NaN;

	public SimpleSolver(final double minStep, final double maxStep, final double absoluteTolerance,
			final double relativeTolerance) {
		this(minStep, maxStep, new double[] { absoluteTolerance }, new double[] { relativeTolerance });
	}

	public SimpleSolver(final double minStep, final double maxStep, final double[] absoluteTolerance,
			final double[] relativeTolerance) {
		// Bounds are kept as sizes; the direction of a step comes from t against t0.
		this.minStep = Math.abs(minStep);
		this.maxStep = Math.abs(maxStep);
		// Copies, so later changes to the caller's arrays do not reach the solver.
		this.absoluteTolerance = absoluteTolerance.clone();
		this.relativeTolerance = relativeTolerance.clone();
	}

	public void reset() {
		step = Double.NaN;
	}

	public void clearHandlers() {
		handlers.clear();
	}

	public void addHandler(final ModelBinding handler) {
		handlers.add(handler);
	}

	public double integrate(final OdeSystem equations, final double t0, final double[] y0, final double t,
			final double[] y) throws StepException, LocalizedException {
		final int n = y0.length;
		// y may be y0 itself; the copy is skipped then and the start state is overwritten in
		// place.
		if (y != y0) {
			System.arraycopy(y0, 0, y, 0, n);
		}
		final double[][] k = new double[4][n];
		final double[] yTmp = new double[n];
		try {
			double time = t0;
			// This derivative serves the step choice, the handlers and the first stage alike.
			equations.computeDerivatives(time, y, k[0]);
			if (Double.isNaN(step)) {
				step = initialStep(y, k[0]);
			}
			for (final ModelBinding handler : handlers) {
				handler.handleStep(time, k[0]);
			}
			// Ends because the last step sets time to t itself, not time + h, so rounding cannot
			// leave it short.
			while (time != t) {
				// Within one step of t, the step shrinks to land on t exactly.
				final boolean last = Math.abs(t - time) <= step;
				final double h = last ? t - time : t > time ? step : -step;
				for (int s = 1; s < 4; s++) {
					// Stages 1 and 2 at the half step, stage 3 at the full step.
					final double c = s == 3 ? h : h / 2;
					for (int j = 0; j < n; j++) {
						yTmp[j] = y[j] + c * k[s - 1][j];
					}
					equations.computeDerivatives(time + c, yTmp, k[s]);
				}
				for (int j = 0; j < n; j++) {
					// Stage weights 1, 2, 2, 1 over 6.
					y[j] += h / 6 * (k[0][j] + 2 * k[1][j] + 2 * k[2][j] + k[3][j]);
				}
				time = last ? t : time + h;
				// The derivative at the new point is both the next step's first stage and what the
				// handlers hear.
				equations.computeDerivatives(time, y, k[0]);
				for (final ModelBinding handler : handlers) {
					handler.handleStep(time, k[0]);
				}
			}
			return time;
		} catch (final ComputationException e) {
			throw new StepException(e);
		}
	}

	/** A hundredth of the time the state takes to change by its own scale, within the step bounds. */
	private double initialStep(final double[] y, final double[] yDot) {
		double state = 0;
		double rate = 0;
		for (int i = 0; i < y.length; i++) {
			// A single tolerance serves every component.
			final int t = absoluteTolerance.length == 1 ? 0 : i;
			final double scale = absoluteTolerance[t] + relativeTolerance[t] * Math.abs(y[i]);
			state += (y[i] / scale) * (y[i] / scale);
			rate += (yDot[i] / scale) * (yDot[i] / scale);
		}
		// Example: state 4 and rate 10000 give 0.01 * sqrt(0.0004) = 0.0002. A state or rate near
		// zero gives 1e-6 before the bounds.
		final double h = state < 1e-10 || rate < 1e-10 ? 1e-6 : 0.01 * Math.sqrt(state / rate);
		return Math.max(minStep, Math.min(maxStep, h));
	}
}
