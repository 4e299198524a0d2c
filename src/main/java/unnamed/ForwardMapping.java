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
		// PairMath does the logit; this class only holds the bounds.
		return PairMath.value(x, lower, upper);
	}
}
