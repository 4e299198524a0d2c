package unnamed;

/**
 * A statistic of a stream or an array of values.
 */
public interface Statistic {
	void increment(double d);

	double getResult();

	void clear();

	double evaluate(double[] values) throws LocalizedArgumentException2;

	/**
	 * Only values[begin] through values[begin + length - 1] are used.
	 */
	double evaluate(double[] values, int begin, int length) throws LocalizedArgumentException2;

	Statistic copy();
}
