package unnamed;

import java.io.Serializable;

/**
 * Summary statistics of a stream of values, kept without storing the values. The accessors follow
 * {@link Measurements}: {@link #getMax()} is the mean, {@link #getMin()} the standard deviation,
 * {@link #getMid()} the variance, {@link #getCenter()} the largest value, {@link #getValue()} the
 * smallest, {@link #getSpan()} the sum.
 */
public class StatisticsAccumulator implements Measurements, Serializable {

	private static final long serialVersionUID = 1L;

	private long n;
	private double sum;
	private double sumOfSquares;
	/**
	 * min, max, mean and secondMoment stay NaN until the first value is added.
	 */
	private double min = Double.NaN;
	private double max = Double.NaN;
	private double mean = Double.NaN;
	/** Sum of the squared deviations from the mean. */
	private double secondMoment = Double.NaN;

	public StatisticsAccumulator() {
	}

	public StatisticsAccumulator(final StatisticsAccumulator original) {
		copy(original, this);
	}

	public void addValue(final double value) {
		// The first value sets min and max and turns the NaN starting values into zero.
		if (n == 0) {
			min = value;
			max = value;
			mean = 0;
			secondMoment = 0;
		} else {
			min = Math.min(min, value);
			max = Math.max(max, value);
		}
		n++;
		// Welford update: delta uses the old mean and value - mean the new one. For the values 1
		// then 3, the mean goes 1 then 2, secondMoment goes 0 then 2, and the variance is 2 / (2 -
		// 1) = 2.
		final double delta = value - mean;
		mean += delta / n;
		secondMoment += delta * (value - mean);
		sum += value;
		sumOfSquares += value * value;
	}

	/** Copies the state of source into dest. */
	public static void copy(final StatisticsAccumulator source, final StatisticsAccumulator dest) {
		dest.n = source.n;
		dest.sum = source.sum;
		dest.sumOfSquares = source.sumOfSquares;
		dest.min = source.min;
		dest.max = source.max;
		dest.mean = source.mean;
		dest.secondMoment = source.secondMoment;
	}

	public long getCount() {
		return n;
	}

	/** @return the mean */
	public double getMax() {
		return mean;
	}

	/** @return the variance (bias corrected) */
	public double getMid() {
		// NaN with no values and 0 with one, where n - 1 would divide by zero.
		return n == 0 ? Double.NaN : n == 1 ? 0 : secondMoment / (n - 1);
	}

	public double getVariance() {
		return getMid();
	}

	/** @return the standard deviation */
	public double getMin() {
		// NaN whenever the variance is NaN, as with no values.
		return Math.sqrt(getMid());
	}

	/** @return the largest value */
	public double getCenter() {
		return max;
	}

	/** @return the smallest value */
	public double getValue() {
		return min;
	}

	/** @return the sum */
	public double getSpan() {
		return sum;
	}

	public double getSum() {
		return getSpan();
	}

	/** @return the sum of the squares of the values */
	public double getSumOfSquares() {
		return sumOfSquares;
	}

	/** @return the sum of the squared deviations from the mean */
	public double getQuadraticSum() {
		return secondMoment;
	}
}
