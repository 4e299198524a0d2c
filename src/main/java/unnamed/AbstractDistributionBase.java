package unnamed;

import java.io.Serializable;

/** Base of the probability distributions: the probability of an interval from the cumulative probability. */
public abstract class AbstractDistributionBase implements Serializable {

	private static final long serialVersionUID = 1L;

	/** @return P(X &lt;= x) */
	public abstract double cumulativeProbability(double x) throws MathException;

	/** @return P(x0 &lt;= X &lt;= x1) */
	public double cumulativeProbability(final double x0, final double x1) throws MathException {
		// Equal bounds give zero; reversed bounds throw before either probability is computed.
		if (x0 > x1) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.LOWER_ABOVE_UPPER, x0, x1);
		}
		return cumulativeProbability(x1) - cumulativeProbability(x0);
	}
}
