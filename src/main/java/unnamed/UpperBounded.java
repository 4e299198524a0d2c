package unnamed;

/**
 * Maps a variable bounded above: forward -log(upper - v), inverse upper - exp(-v).
 */
public class UpperBounded implements Mapping {
	private final double upper;

	public UpperBounded(double upper) {
		this.upper = upper;
	}

	public double forward(double v) {
		// v must be below upper: v equal to upper gives infinity, and v above it gives NaN.
		return -Math.log(upper - v);
	}

	public double inverse(double v) {
		return upper - Math.exp(-v);
	}
}
