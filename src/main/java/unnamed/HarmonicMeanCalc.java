package unnamed;

import java.io.Serializable;

/** The harmonic mean: the count over the sum of the reciprocals. */
public class HarmonicMeanCalc extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	private long count;
	private double reciprocals;

	public void clear() {
		count = 0;
		reciprocals = 0;
	}

	public void add(final double value) {
		count++;
		reciprocals += 1 / value;
	}

	public double getResult() {
		return count == 0 ? Double.NaN : count / reciprocals;
	}

	public HarmonicMeanCalc copy() {
		final HarmonicMeanCalc result = new HarmonicMeanCalc();
		result.count = count;
		result.reciprocals = reciprocals;
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		if (!checkRange(values, begin, length)) {
			return Double.NaN;
		}
		double sum = 0;
		for (int i = begin; i < begin + length; i++) {
			sum += 1 / values[i];
		}
		return length / sum;
	}
}
