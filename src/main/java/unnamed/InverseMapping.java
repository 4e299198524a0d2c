package unnamed;

/**
 * Maps the whole real line onto (lower, upper) by a sigmoid.
 */
public class InverseMapping implements Function2 {
	private final double lower;
	private final double upper;

	public InverseMapping(double lower, double upper) {
		this.lower = lower;
		this.upper = upper;
	}

	public double value(double x) {
		// For example, with bounds (0, 10), x = 0 gives the midpoint 5. Large x approaches upper.
		return lower + (upper - lower) / (1 + Math.exp(-x));
	}
}
