package unnamed;

/**
 * Maps a variable bounded below: forward log(v - lower), inverse lower + exp(v).
 */
public class LowerBounded implements Mapping {
	private final double lower;

	public LowerBounded(double lower) {
		this.lower = lower;
	}

	public double forward(double v) {
		// Defined only for v > lower. At lower it gives negative infinity, and below lower it
		// gives NaN.
		return Math.log(v - lower);
	}

	public double inverse(double v) {
		// The result is always above lower.
		return lower + Math.exp(v);
	}
}
