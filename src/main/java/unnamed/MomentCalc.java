package unnamed;

import java.io.Serializable;

/**
 * The second central moment over the count (the variance of the population), about the mean or
 * about a given centre.
 */
public class MomentCalc extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	private MomentAccumulator moments = new MomentAccumulator();

	public void clear() {
		moments.reset();
	}

	public void add(final double value) {
		moments.add(value);
	}

	public double getResult() {
		return moments.count == 0 ? Double.NaN : moments.secondMoment / moments.count;
	}

	public MomentCalc copy() {
		final MomentCalc result = new MomentCalc();
		result.moments = moments.copy();
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		if (!checkRange(values, begin, length)) {
			return Double.NaN;
		}
		return evaluate(values, new MaxEstimator().evaluate(values, begin, length), begin, length);
	}

	public double evaluate(final double[] values, final double center) {
		return evaluate(values, center, 0, values == null ? 0 : values.length);
	}

	public double evaluate(final double[] values, final double center, final int begin, final int length) {
		if (!checkRange(values, begin, length)) {
			return Double.NaN;
		}
		double squares = 0;
		double deviations = 0;
		for (int i = begin; i < begin + length; i++) {
			final double d = values[i] - center;
			squares += d * d;
			deviations += d;
		}
		return (squares - deviations * deviations / length) / length;
	}
}
