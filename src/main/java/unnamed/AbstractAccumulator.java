package unnamed;

/** Base of a statistic that is updated value by value and can also be evaluated over an array. */
public abstract class AbstractAccumulator {

	private double[] samples;

	public abstract AbstractAccumulator copy();

	/** @return the statistic of the values given so far */
	public abstract double getProduct();

	public abstract double productRange(double[] values, int begin, int length);

	public abstract void reset();

	public abstract void accumulate(double value);

	public double[] getSampleCount() {
		// Copies in both directions, so the caller and the accumulator never share one array; null
		// stays null.
		return samples == null ? null : samples.clone();
	}

	public void setSampleCount(final double[] values) {
		samples = values == null ? null : values.clone();
	}

	/** @return false for an empty range, true for a valid one; throws for a range outside the array */
	public boolean isValidRange(final double[] values, final int begin, final int length) {
		return Accumulator.validRange(values, begin, length);
	}

	/** Checks the range as {@link #isValidRange} and the weights: as long as the values, finite, not negative, not all zero. */
	public boolean isValidPairRange(final double[] values, final double[] weights, final int begin, final int length) {
		if (weights == null) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NULL_INPUT_ARRAY);
		}
		// The weights must match the whole values array, not just the range.
		if (weights.length != values.length) {
			throw new LengthMismatchException(weights.length, values.length);
		}
		boolean positive = false;
		// Only the weights inside the range are checked here; the range itself is checked last.
		for (int i = begin; i < begin + length; i++) {
			if (Double.isNaN(weights[i]) || Double.isInfinite(weights[i]) || weights[i] < 0) {
				throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NON_FINITE_WEIGHT, weights[i], i);
			}
			// One positive weight is enough: {0, 2, 0} passes and {0, 0} throws, and so does an
			// empty range.
			positive |= weights[i] > 0;
		}
		if (!positive) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.ALL_WEIGHTS_ZERO);
		}
		return isValidRange(values, begin, length);
	}
}
