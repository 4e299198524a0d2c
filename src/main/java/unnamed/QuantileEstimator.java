/*
 * Buffers added values in an array that grows as needed, and computes the percentile by sorting a
 * copy of the requested range and interpolating between neighbours. The quantile set by
 * setQuantile applies unless evaluate is given its own p.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The p-th percentile (0 &lt; p &lt;= 100, 50 by default: the median), interpolated between the two
 * sorted values around the position p(n+1)/100.
 */
public class QuantileEstimator extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	private double quantile = 50.0;
	private double[] stored = new double[16];
	private int count;

	public void setQuantile(final double p) {
		check(p);
		quantile = p;
	}

	public void clear() {
		// Only the count is reset; the array keeps its grown size and old contents, which later
		// adds overwrite.
		count = 0;
	}

	public void add(final double value) {
		if (count == stored.length) {
			// Doubles the capacity when full: the 17th value grows the array from 16 to 32 slots.
			stored = Arrays.copyOf(stored, 2 * count);
		}
		stored[count++] = value;
	}

	public double getResult() {
		return evaluate(stored, 0, count);
	}

	public QuantileEstimator copy() {
		final QuantileEstimator result = new QuantileEstimator();
		result.quantile = quantile;
		result.stored = stored.clone();
		result.count = count;
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		return evaluate(values, begin, length, quantile);
	}

	public double evaluate(final double[] values, final double p) {
		return evaluate(values, 0, values == null ? 0 : values.length, p);
	}

	public double evaluate(final double[] values, final int begin, final int length, final double p) {
		checkRange(values, begin, length);
		check(p);
		if (length == 0) {
			return Double.NaN;
		}
		if (length == 1) {
			return values[begin];
		}
		// Sorts a copy, so the caller's array keeps its order.
		final double[] sorted = Arrays.copyOfRange(values, begin, begin + length);
		Arrays.sort(sorted);
		// For p = 50 and 4 values, pos = 2.5, lower = 2 and d = 0.5, giving the midpoint of the
		// 2nd and 3rd sorted values.
		final double pos = p * (length + 1) / 100;
		if (pos < 1) {
			return sorted[0];
		}
		if (pos >= length) {
			return sorted[length - 1];
		}
		final int lower = (int) Math.floor(pos);
		final double d = pos - lower;
		return sorted[lower - 1] + d * (sorted[lower] - sorted[lower - 1]);
	}

	private static void check(final double p) {
		// The NaN test is needed because both comparisons are false for NaN.
		if (p <= 0 || p > 100 || Double.isNaN(p)) {
			throw ExceptionFactory.create(ErrorKeys.OUT_OF_RANGE, p, 0, 100);
		}
	}
}
