package unnamed;

/** Base of a statistic that is updated value by value and can also be evaluated over an array. */
public abstract class AbstractStatistic implements Statistic {

	private double[] data;

	/** @return the statistic of the values given so far */
	public abstract double getMax();

	public abstract void accept(double value);

	public abstract AbstractStatistic copy();

	public abstract void clear();

	public abstract double evaluate(double[] values, int begin, int length);

	public double[] getData() {
		return data == null ? null : data.clone();
	}

	public void setData(final double[] values) {
		// Copied on the way in and the way out, so the caller's array and the stored data are
		// never shared.
		data = values == null ? null : values.clone();
	}

	/** @return false for an empty range, true for a valid one; throws for a range outside the array */
	public boolean isValidRange(final double[] values, final int begin, final int length) {
		// Shares Accumulator's check, so both bases refuse the same ranges.
		return Accumulator.validRange(values, begin, length);
	}

	public void increment(final double value) {
		accept(value);
	}

	public double getResult() {
		return getMax();
	}

	public double evaluate(final double[] values) {
		// A null array is passed on with length 0 instead of failing here on values.length.
		return evaluate(values, 0, values == null ? 0 : values.length);
	}
}
