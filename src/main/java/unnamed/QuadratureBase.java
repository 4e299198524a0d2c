package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Explicit Runge-Kutta integrator with a fixed step, defined by its Butcher tableau: the times of
 * the stages, their coefficients and the weights of the stages in the step. Each step is handed
 * to the step handlers through a copy of the interpolator given at construction.
 */
public abstract class QuadratureBase {
	private final String name;
	private final double[] c;
	private final double[][] a;
	private final double[] b;
	private final DataRecordBase prototype;
	private final double step;
	private final List<Integrator> stepHandlers = new ArrayList<Integrator>();

	protected QuadratureBase(final String name, final double[] c, final double[][] a, final double[] b,
			final DataRecordBase prototype, final double step) {
		this.name = name;
		this.c = c;
		this.a = a;
		this.b = b;
		this.prototype = prototype;
		this.step = Math.abs(step);
	}

	public void addStepHandler(final Integrator handler) {
		stepHandlers.add(handler);
	}

	/**
	 * Integrates the system from t0, where the state is y0, to t.
	 *
	 * @param y receives the state at t (may be y0)
	 * @return t
	 */
	public double integrate(final OdeSystem equations, final double t0, final double[] y0, final double t,
			final double[] y) throws ComputationException, IntegrationException {
		final int n = equations.getDimension();
		if (y0.length != n) {
			throw new DimensionException(y0.length, n);
		}
		if (y.length != n) {
			throw new DimensionException(y.length, n);
		}
		if (y != y0) {
			System.arraycopy(y0, 0, y, 0, n);
		}
		final boolean forward = t > t0;
		final int stages = c.length + 1;
		final double[][] yDotK = new double[stages][n];
		final double[] yTmp = new double[n];

		final DataRecordBase interpolator = (DataRecordBase) prototype.copy();
		if (interpolator instanceof AbstractDoubleGrid) {
			((AbstractDoubleGrid) interpolator).setData(this, y, yDotK, forward);
		} else {
			((SerialMatrixBase) interpolator).setState(this, y, yDotK, forward, null, null);
		}
		interpolator.storeTime(t0);
		for (final Integrator handler : stepHandlers) {
			handler.reset();
		}

		double stepStart = t0;
		boolean lastStep = t == t0;
		while (!lastStep) {
			interpolator.shift();
			double stepSize = forward ? step : -step;
			lastStep = forward ? stepStart + stepSize >= t : stepStart + stepSize <= t;
			if (lastStep) {
				stepSize = t - stepStart;
			}

			equations.computeDerivatives(stepStart, y, yDotK[0]);
			for (int k = 1; k < stages; ++k) {
				for (int j = 0; j < n; ++j) {
					double sum = 0;
					for (int l = 0; l < k; ++l) {
						sum += a[k - 1][l] * yDotK[l][j];
					}
					yTmp[j] = y[j] + stepSize * sum;
				}
				equations.computeDerivatives(stepStart + c[k - 1] * stepSize, yTmp, yDotK[k]);
			}
			for (int j = 0; j < n; ++j) {
				double sum = 0;
				for (int l = 0; l < stages; ++l) {
					sum += b[l] * yDotK[l][j];
				}
				y[j] += stepSize * sum;
			}

			stepStart = lastStep ? t : stepStart + stepSize;
			interpolator.storeTime(stepStart);
			for (final Integrator handler : stepHandlers) {
				handler.integrate(interpolator, lastStep);
			}
		}
		return t;
	}
}
