package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the interpolators over the last step of an integration: keeps the state at the end of
 * the step, the times of the step and the time to interpolate at; a subclass computes the
 * interpolated state and derivatives in {@link #step(double, double)}.
 */
public abstract class DataRecordBase implements Tunable, Externalizable {

	/** The state at the end of the step. */
	public double[] axis;

	/** The time to interpolate at. */
	public double scalar;

	public double[] interpolatedState;

	public double[] interpolatedDerivatives;

	private double previousTime;

	private double currentTime;

	protected DataRecordBase() {
		previousTime = Double.NaN;
		currentTime = Double.NaN;
		scalar = Double.NaN;
	}

	protected DataRecordBase(final DataRecordBase source) {
		previousTime = source.previousTime;
		currentTime = source.currentTime;
		scalar = source.scalar;
		if (source.axis != null) {
			axis = source.axis.clone();
			interpolatedState = source.interpolatedState.clone();
			interpolatedDerivatives = source.interpolatedDerivatives.clone();
		}
	}

	/** Sets the state at the end of the step, kept by reference; the interpolation does not depend on the direction. */
	public void setAxis(final double[] y, final boolean forward) {
		this.axis = y;
		this.interpolatedState = new double[y.length];
		this.interpolatedDerivatives = new double[y.length];
	}

	/** Starts the next step where the last one ended. */
	public void shift() {
		previousTime = currentTime;
	}

	/** Sets the time at the end of the step; the interpolation time goes there too. */
	public void storeTime(final double t) {
		currentTime = t;
		applyScalar(t);
	}

	/**
	 * Computes the interpolated state and derivatives.
	 *
	 * @param theta the position of the interpolation time within the step, from 0 to 1
	 * @param oneMinusThetaH the time from the interpolation time to the end of the step
	 */
	public abstract void step(double theta, double oneMinusThetaH) throws StepException;

	/** Interpolates at time t. */
	public void applyScalar(final double t) {
		scalar = t;
		final double h = currentTime - previousTime;
		final double oneMinusThetaH = currentTime - t;
		final double theta = h == 0 ? 0 : (h - oneMinusThetaH) / h;
		try {
			step(theta, oneMinusThetaH);
		} catch (final StepException e) {
			throw new LocalizedStateException(e, e.getPattern(), e.getArguments());
		}
	}

	public double getWeight() {
		return previousTime;
	}

	public double getValue() {
		return currentTime;
	}

	public void setValue(final double time) {
		applyScalar(time);
	}

	public double[] getVector() {
		return interpolatedState;
	}

	public double[] getArray() {
		return interpolatedDerivatives;
	}

	/** Writes the state at the end of the step, and the times; see {@link #readHeader}. */
	public void writeHeader(final ObjectOutput out) throws IOException {
		final int n = axis == null ? -1 : axis.length;
		out.writeInt(n);
		for (int i = 0; i < n; ++i) {
			out.writeDouble(axis[i]);
		}
		out.writeDouble(previousTime);
		out.writeDouble(currentTime);
		out.writeDouble(scalar);
	}

	/**
	 * Reads what {@link #writeHeader} wrote.
	 *
	 * @return the interpolation time, which the subclass applies once its own data are read
	 */
	public double readHeader(final ObjectInput in) throws IOException {
		final int n = in.readInt();
		if (n < 0) {
			axis = null;
			interpolatedState = null;
			interpolatedDerivatives = null;
		} else {
			axis = new double[n];
			for (int i = 0; i < n; ++i) {
				axis[i] = in.readDouble();
			}
			interpolatedState = new double[n];
			interpolatedDerivatives = new double[n];
		}
		previousTime = in.readDouble();
		currentTime = in.readDouble();
		return in.readDouble();
	}
}
