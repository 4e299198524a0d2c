package unnamed;

/** The geometric mean: exp of the mean of the logarithms; NaN if a value is negative. */
public class GeometricMeanCalc extends MaxEstimator {

	private static final long serialVersionUID = 1L;

	protected double in(final double value) {
		// A zero value gives a log of minus infinity, which makes the mean 0.
		return Math.log(value);
	}

	protected double out(final double mean) {
		return Math.exp(mean);
	}

	public GeometricMeanCalc copy() {
		return copyInto(new GeometricMeanCalc());
	}
}
