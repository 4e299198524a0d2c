package unnamed;

/** A statistic of an array of values, or of a range of it. */
public interface StatisticFunction {

	double evaluate(double[] values);

	/**
	 * Only values[begin] through values[begin + length - 1] are used.
	 */
	double evaluateRange(double[] values, int begin, int length);
}
