/*
 * Holds a confidence interval whose lower bound lies strictly below its upper bound and whose
 * level lies strictly between 0 and 1. The constructor throws for anything else.
 */
package unnamed;

/** A confidence interval: its bounds and its confidence level. */
public class IntervalEstimate {

	private final double lowerBound;
	private final double upperBound;
	private final double confidenceLevel;

	public IntervalEstimate(final double lowerBound, final double upperBound, final double confidenceLevel) {
		// Equal bounds are rejected too, so every interval has positive width.
		if (lowerBound >= upperBound) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.LOWER_NOT_BELOW_UPPER, lowerBound, upperBound);
		}
		IntervalArguments.checkConfidence(confidenceLevel);
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
		this.confidenceLevel = confidenceLevel;
	}

	public double getLowerBound() {
		return lowerBound;
	}

	public double getUpperBound() {
		return upperBound;
	}
}
