package unnamed;

/**
 * Maps a variable bounded on both sides: forward by a logit, inverse by a sigmoid.
 */
public class BoundedInterval extends CombinedFunction implements Mapping {
	public BoundedInterval(double lower, double upper) {
		// The bounds are passed on to CombinedFunction unchanged.
		super(lower, upper);
	}
}
