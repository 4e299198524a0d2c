package unnamed;

/**
 * Base of the statistics: the checks of array ranges and the state that copies carry over.
 */
public abstract class RealStatisticBase {
	/** The values last evaluated, kept for the copies. */
	private double[] state;

	public double[] getState() {
		// A copy is made on the way out and on the way in, so callers can't change the kept state.
		return state == null ? null : state.clone();
	}

	public void setState(double[] values) {
		state = values == null ? null : values.clone();
	}

	/** Whether [begin, begin + length) is a valid, non-empty range of the values. */
	protected boolean isValidRange(double[] values, int begin, int length) throws LocalizedArgumentException2 {
		return ArrayUtils.verifyValues(values, begin, length);
	}

	/** As {@link #isValidRange}, with weights of the same length, finite, not negative and not all zero. */
	protected boolean isValidWeighted(double[] values, double[] weights, int begin, int length) throws LocalizedArgumentException2 {
		if (weights == null) throw new NullArgumentException();
		if (weights.length != values.length) throw new DimensionException3(weights.length, values.length);
		boolean positive = false;
		// Only the weights inside the range are checked.
		for (int i = begin; i < begin + length; i++) {
			// NaN or infinite weights are refused first, then negative ones.
			if (Double.isNaN(weights[i]) || Double.isInfinite(weights[i])) throw new InfiniteValueException(weights[i]);
			if (weights[i] < 0) throw new DimensionException(weights[i], 0, true);
			// At least one weight in the range must be positive; all zeros fail below.
			if (weights[i] > 0) positive = true;
		}
		if (!positive) throw new MathException2(ErrorConstants.ZERO_NORM);
		// The range of the values is checked last.
		return isValidRange(values, begin, length);
	}
}
