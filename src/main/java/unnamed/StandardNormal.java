package unnamed;

/** The standard normal distribution. */
public class StandardNormal {

	/** @return the x with P(X &lt;= x) = p: sqrt(2) times the inverse error function of 2p - 1 */
	public double quantile(final double p) {
		// p = 0.5 gives 0, and p = 0.975 about 1.96. p is passed on without a range check.
		return Math.sqrt(2) * NormalMath.normalQuantile(2 * p - 1);
	}
}
