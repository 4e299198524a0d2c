package unnamed;

/** A method for the confidence interval of the success probability of a binomial experiment. */
public interface BinomialIntervalMethod {

	/**
	 * Gives the interval for the successes among the trials at the confidence level.
	 */
	IntervalEstimate computeInterval(int trials, int successes, double confidenceLevel);
}
