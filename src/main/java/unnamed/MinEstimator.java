/*
 * Running and array minimum that pass over NaN; the result stays NaN until a non-NaN value
 * arrives.
 */
package unnamed;

import java.io.Serializable;

/** The smallest value; NaN values are passed over. */
public class MinEstimator extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	private double min = Double.NaN;

	public void clear() {
		min = Double.NaN;
	}

	public void add(final double value) {
		// A NaN min is replaced by any value, while a NaN value never wins since NaN < min is
		// false: add(NaN), add(3), add(NaN) leaves 3.
		if (value < min || Double.isNaN(min)) {
			min = value;
		}
	}

	public double getResult() {
		return min;
	}

	public MinEstimator copy() {
		final MinEstimator result = new MinEstimator();
		result.min = min;
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		double result = Double.NaN;
		if (checkRange(values, begin, length)) {
			result = values[begin];
			for (int i = begin; i < begin + length; i++) {
				// The negated test also replaces a NaN start: for {NaN, 5, 2} the result goes NaN,
				// 5, 2.
				if (!Double.isNaN(values[i]) && !(result <= values[i])) {
					result = values[i];
				}
			}
		}
		return result;
	}
}
