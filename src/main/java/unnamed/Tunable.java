package unnamed;

/** Interpolates the state of an integration within its last step. */
public interface Tunable {

	/** @return the time the step started at */
	double getWeight();

	/** @return the time the step ended at */
	double getValue();

	/** Sets the time within the step to interpolate at. */
	void setValue(double time);

	/** @return the state at the interpolation time */
	double[] getVector();

	/** @return the derivatives of the state at the interpolation time */
	double[] getArray();

	Tunable copy();

	/** {@link #copy()} */
	default Tunable inverse() {
		// inverse is just copy: no direction or time is reversed.
		return copy();
	}

	/** @return the time interpolated at */
	double getScalar();

	/** @return true when the integration runs forward in time */
	boolean isReady();
}
