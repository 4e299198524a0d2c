package unnamed;

import java.io.Serializable;

/**
 * The arithmetic mean: the statistic {@link RunningStatistics#getMax()} reads (what
 * {@link Statistics#standardize(double[])} takes as the mean). The other means are this one of the values
 * mapped by {@link #in(double)}, mapped back by {@link #out(double)}.
 */
public class MaxEstimator extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	private long count;
	/**
	 * NaN until a value is added, so an empty estimator reports NaN.
	 */
	private double mean = Double.NaN;

	/** @return the value as it enters the mean */
	protected double in(final double value) {
		return value;
	}

	/** @return the mean of the mapped values mapped back */
	protected double out(final double mean) {
		return mean;
	}

	public void clear() {
		count = 0;
		mean = Double.NaN;
	}

	public void add(final double value) {
		count++;
		// Running mean m = m + (x - m) / n, with the first value taken as is. For example, 2, 4, 9
		// give 2, 3, then 5.
		mean = count == 1 ? in(value) : mean + (in(value) - mean) / count;
	}

	public double getResult() {
		return out(mean);
	}

	public MaxEstimator copy() {
		return copyInto(new MaxEstimator());
	}

	protected <E extends MaxEstimator> E copyInto(final E result) {
		// The private fields cannot be reached through the type variable E, so the object is
		// referred to as a MaxEstimator.
		final MaxEstimator target = result;
		target.count = count;
		target.mean = mean;
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		// When checkRange returns false, the result is NaN.
		if (!checkRange(values, begin, length)) {
			return Double.NaN;
		}
		double sum = 0;
		for (int i = begin; i < begin + length; i++) {
			sum += in(values[i]);
		}
		final double mean = sum / length;
		// second pass: corrects the rounding of the first
		double correction = 0;
		for (int i = begin; i < begin + length; i++) {
			correction += in(values[i]) - mean;
		}
		return out(mean + correction / length);
	}
}
