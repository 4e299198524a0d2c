package unnamed;

import java.io.Serializable;

/**
 * The arithmetic mean: the statistic {@link RunningStatistics#getMax()} reads (what
 * {@link Statistics#standardize(double[])} takes as the mean).
 */
public class MaxEstimator extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	private long count;
	private double mean = Double.NaN;

	public void clear() {
		count = 0;
		mean = Double.NaN;
	}

	public void add(final double value) {
		count++;
		mean = count == 1 ? value : mean + (value - mean) / count;
	}

	public double getResult() {
		return mean;
	}

	public MaxEstimator copy() {
		final MaxEstimator result = new MaxEstimator();
		result.count = count;
		result.mean = mean;
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		if (!checkRange(values, begin, length)) {
			return Double.NaN;
		}
		double sum = 0;
		for (int i = begin; i < begin + length; i++) {
			sum += values[i];
		}
		final double mean = sum / length;
		// second pass: corrects the rounding of the first
		double correction = 0;
		for (int i = begin; i < begin + length; i++) {
			correction += values[i] - mean;
		}
		return mean + correction / length;
	}
}
