package unnamed;

/** Base of a statistic that is updated value by value and can also be evaluated over an array. */
public abstract class Accumulator implements Statistic {

	private double[] state;

	public abstract void clear();

	public abstract void add(double value);

	/** @return the statistic of the values added so far */
	public abstract double getResult();

	public abstract Accumulator copy();

	public abstract double evaluate(double[] values, int begin, int length);

	public double[] getState() {
		return state == null ? null : state.clone();
	}

	public void setState(final double[] values) {
		state = values == null ? null : values.clone();
	}

	public boolean checkRange(final double[] values, final int begin, final int length) {
		return validRange(values, begin, length);
	}

	/** @return false for an empty range, true for a valid one; throws for a range outside the array */
	static boolean validRange(final double[] values, final int begin, final int length) {
		// The checks run in this order, so a null array is reported before any bad index.
		if (values == null) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NULL_INPUT_ARRAY);
		}
		if (begin < 0) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NEGATIVE_BEGIN, begin);
		}
		if (length < 0) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NEGATIVE_LENGTH, length);
		}
		// Example: begin 3 with length 2 on a 4-element array throws.
		if (begin + length > values.length) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.RANGE_EXCEEDS_LENGTH, begin, length, values.length);
		}
		// An empty range inside the array is valid but gives false, so callers skip the work.
		// Begin 4 with length 0 on 4 elements returns false.
		return length != 0;
	}

	public void increment(final double value) {
		add(value);
	}

	public double evaluate(final double[] values) {
		return evaluate(values, 0, values == null ? 0 : values.length);
	}
}
