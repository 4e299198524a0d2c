package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the interpolators over the last step of an integration: keeps the state at the end of
 * the step, the times of the step and the time to interpolate at; a subclass computes the
 * interpolated state and derivatives in {@link #computeInterpolatedState(double, double)}.
 */
public abstract class DataRecordBase implements Tunable, Externalizable {

	/** The state at the end of the step. */
	public double[] currentState;

	/** The time to interpolate at. */
	public double scalar;

	/** The signed length of the step. */
	public double stepSize;

	public double[] interpolatedState;

	public double[] interpolatedDerivatives;

	private double previousTime;

	private double currentTime;

	private boolean forward;

	protected DataRecordBase() {
		previousTime = Double.NaN;
		currentTime = Double.NaN;
		// NaN marks a time that has not been set yet.
		scalar = Double.NaN;
	}

	protected DataRecordBase(final double[] y, final boolean forward) {
		this();
		setAxis(y, forward);
	}

	/**
	 * Unlike setAxis, the copy owns clones of the arrays and shares nothing with source. The two
	 * interpolated arrays are only ever set together with currentState, so checking currentState
	 * covers all three.
	 */
	protected DataRecordBase(final DataRecordBase source) {
		previousTime = source.previousTime;
		currentTime = source.currentTime;
		scalar = source.scalar;
		stepSize = source.stepSize;
		forward = source.forward;
		if (source.currentState != null) {
			currentState = source.currentState.clone();
			interpolatedState = source.interpolatedState.clone();
			interpolatedDerivatives = source.interpolatedDerivatives.clone();
		}
	}

	/** Sets the state at the end of the step, kept by reference, and the direction of the integration. */
	public void setAxis(final double[] y, final boolean forward) {
		// Kept by reference, so later changes the integrator makes to y show here without another
		// call.
		this.currentState = y;
		this.forward = forward;
		// The output arrays are sized to y and allocated anew on each call.
		this.interpolatedState = new double[y.length];
		this.interpolatedDerivatives = new double[y.length];
	}

	/** {@link #setAxis}; the integrations here have no secondary equations to map. */
	public void initState(final double[] y, final boolean forward, final StateMapper primary, final StateMapper[] secondary) {
		setAxis(y, forward);
	}

	/** Starts the next step where the last one ended. */
	public void shiftState() {
		previousTime = currentTime;
	}

	public void shift() {
		shiftState();
	}

	/** Sets the time at the end of the step; the interpolation time goes there too. */
	public void storeTime(final double t) {
		currentTime = t;
		// Signed, so it is negative when integrating backward.
		stepSize = currentTime - previousTime;
		// Interpolating at the end of the step gives oneMinusThetaH 0 and theta 1.
		applyScalar(t);
	}

	/**
	 * Computes the interpolated state and derivatives.
	 *
	 * @param theta the position of the interpolation time within the step, from 0 to 1
	 * @param oneMinusThetaH the time from the interpolation time to the end of the step
	 */
	public abstract void computeInterpolatedState(double theta, double oneMinusThetaH) throws StepException;

	/** Interpolates at time t. */
	public void applyScalar(final double t) {
		scalar = t;
		final double oneMinusThetaH = currentTime - t;
		// Example: a step from 2 to 4 (stepSize 2) with t = 3 gives oneMinusThetaH 1 and theta (2
		// - 1) / 2 = 0.5. A zero-length step gives theta 0 instead of dividing by zero.
		final double theta = stepSize == 0 ? 0 : (stepSize - oneMinusThetaH) / stepSize;
		try {
			computeInterpolatedState(theta, oneMinusThetaH);
		} catch (final StepException e) {
			// Rethrown as LocalizedStateException, keeping the cause, pattern and arguments, since
			// this method declares no StepException.
			throw new LocalizedStateException(e, e.getPattern(), e.getArguments());
		}
	}

	/** Computes the interpolated state again, at the same time. */
	public void computeState() {
		applyScalar(scalar);
	}

	public void setTime(final double t) {
		applyScalar(t);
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

	public double getScalar() {
		return scalar;
	}

	public boolean isReady() {
		return forward;
	}

	public double[] getVector() {
		return interpolatedState;
	}

	public double[] getArray() {
		return interpolatedDerivatives;
	}

	/** Writes the state at the end of the step and the times; see {@link #readHeader}. */
	public void writeHeader(final ObjectOutput out) throws IOException {
		// -1 marks a missing state; readHeader then sets all three arrays to null.
		final int n = currentState == null ? -1 : currentState.length;
		out.writeInt(n);
		for (int i = 0; i < n; ++i) {
			out.writeDouble(currentState[i]);
		}
		// The field order must match readHeader: state, previous time, current time, direction,
		// interpolation time.
		out.writeDouble(previousTime);
		out.writeDouble(currentTime);
		out.writeBoolean(forward);
		out.writeDouble(scalar);
	}

	public void writeBaseState(final ObjectOutput out) throws IOException {
		writeHeader(out);
	}

	/**
	 * Reads what {@link #writeHeader} wrote.
	 *
	 * @return the interpolation time, which the subclass applies once its own data are read
	 */
	public double readHeader(final ObjectInput in) throws IOException {
		final int n = in.readInt();
		if (n < 0) {
			currentState = null;
			interpolatedState = null;
			interpolatedDerivatives = null;
		} else {
			currentState = new double[n];
			for (int i = 0; i < n; ++i) {
				currentState[i] = in.readDouble();
			}
			interpolatedState = new double[n];
			interpolatedDerivatives = new double[n];
		}
		previousTime = in.readDouble();
		currentTime = in.readDouble();
		forward = in.readBoolean();
		// stepSize is not written; it is rebuilt here from the two times.
		stepSize = currentTime - previousTime;
		return in.readDouble();
	}

	public double readBaseState(final ObjectInput in) throws IOException {
		return readHeader(in);
	}
}
