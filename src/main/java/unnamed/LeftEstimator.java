package unnamed;

import java.io.Serializable;

/** The value at the left end: the first value given, or the first of a range. */
public class LeftEstimator extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * NaN until a value arrives, so an empty estimator's result is NaN.
	 */
	private double first = Double.NaN;
	/**
	 * Kept apart from first because the first value may itself be NaN.
	 */
	private boolean empty = true;

	public void clear() {
		first = Double.NaN;
		empty = true;
	}

	public void add(final double value) {
		// Only the first value after a clear counts; later ones are ignored.
		if (empty) {
			first = value;
			empty = false;
		}
	}

	public double getResult() {
		return first;
	}

	public LeftEstimator copy() {
		final LeftEstimator result = new LeftEstimator();
		result.first = first;
		result.empty = empty;
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		// Gives NaN whenever checkRange answers false.
		return checkRange(values, begin, length) ? values[begin] : Double.NaN;
	}
}
