package unnamed;

/**
 * Maps (lower, upper) onto the whole real line by a logit: the inverse of {@link InverseMapping}.
 */
public class ForwardMapping implements Function2 {
	private final double lower;
	private final double upper;

	public ForwardMapping(double lower, double upper) {
		this.lower = lower;
		this.upper = upper;
	}

	public double value(double x) {
		if (x < lower || x > upper) throw new OutOfRangeException(x, lower, upper);
		return Math.log((x - lower) / (upper - x));
	}
}
