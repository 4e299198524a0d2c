package unnamed;

/**
 * A function sampled over a range of its argument.
 */
public interface Range {
	/**
	 * Gives the sampled function's value at argument x.
	 */
	double value(double x);
}
