/*
 * Computes sample skewness, either incrementally through a moment accumulator or in one pass over
 * an array range.
 */
package unnamed;

import java.io.Serializable;

/** The sample skewness (adjusted Fisher-Pearson); NaN for fewer than three values. */
public class SkewnessEstimator extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	private ThirdMomentAccumulator moments = new ThirdMomentAccumulator();

	public void clear() {
		moments.reset();
	}

	public void add(final double value) {
		moments.add(value);
	}

	public double getResult() {
		final double n = moments.count;
		// With fewer than three values the denominator's (n - 2) factor would be zero or negative,
		// so the result is NaN.
		if (n < 3) {
			return Double.NaN;
		}
		final double variance = moments.secondMoment / (n - 1);
		// A near-zero variance counts as no spread, so the result is 0. For example, three equal
		// values give variance 0 and return 0.0.
		if (variance < 1.0e-19) {
			return 0.0;
		}
		return n * moments.getThirdMoment() / ((n - 1) * (n - 2) * Math.sqrt(variance) * variance);
	}

	public SkewnessEstimator copy() {
		final SkewnessEstimator result = new SkewnessEstimator();
		// The copy gets its own accumulator, so later adds to either estimator don't affect the
		// other.
		result.moments = moments.copy();
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		if (!checkRange(values, begin, length) || length < 3) {
			return Double.NaN;
		}
		final double mean = new MaxEstimator().evaluate(values, begin, length);
		double sum2 = 0;
		double sum3 = 0;
		for (int i = begin; i < begin + length; i++) {
			final double d = values[i] - mean;
			sum2 += d * d;
			sum3 += d * d * d;
		}
		final double n = length;
		final double variance = sum2 / (n - 1);
		if (variance < 1.0e-19) {
			return 0.0;
		}
		return n * sum3 / ((n - 1) * (n - 2) * Math.sqrt(variance) * variance);
	}
}
