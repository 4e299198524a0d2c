package unnamed;

/** Checks of the arguments of a binomial confidence interval. */
public final class IntervalArguments {

	private IntervalArguments() {
	}

	/** Trials must be positive, successes between 0 and the trials, the confidence level in (0, 1). */
	public static void check(final int trials, final int successes, final double confidenceLevel) {
		if (trials <= 0) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NOT_STRICTLY_POSITIVE, trials);
		}
		// Both 0 and all trials are accepted as successes.
		if (successes < 0 || successes > trials) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.OUT_OF_RANGE, successes, 0, trials);
		}
		checkConfidence(confidenceLevel);
	}

	static void checkConfidence(final double confidenceLevel) {
		// The check is negated so that NaN fails it too. The bounds 0 and 1 themselves are
		// excluded.
		if (!(confidenceLevel > 0 && confidenceLevel < 1)) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.OUT_OF_RANGE_EXCLUSIVE, confidenceLevel, 0, 1);
		}
	}
}
