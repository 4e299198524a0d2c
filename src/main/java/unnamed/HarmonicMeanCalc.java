package unnamed;

/** The harmonic mean: the reciprocal of the mean of the reciprocals. */
public class HarmonicMeanCalc extends MaxEstimator {

	private static final long serialVersionUID = 1L;

	protected double in(final double value) {
		// For 1 and 3 the reciprocals average 2/3, so the mean is 1.5.
		return 1 / value;
	}

	protected double out(final double mean) {
		return 1 / mean;
	}

	public HarmonicMeanCalc copy() {
		return copyInto(new HarmonicMeanCalc());
	}
}
