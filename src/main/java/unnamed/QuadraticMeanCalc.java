package unnamed;

import java.io.Serializable;

/** The quadratic mean (root mean square). */
public class QuadraticMeanCalc extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	private long count;
	private double squares;

	public void clear() {
		count = 0;
		squares = 0;
	}

	public void add(final double value) {
		count++;
		squares += value * value;
	}

	public double getResult() {
		return count == 0 ? Double.NaN : Math.sqrt(squares / count);
	}

	public QuadraticMeanCalc copy() {
		final QuadraticMeanCalc result = new QuadraticMeanCalc();
		result.count = count;
		result.squares = squares;
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		if (!checkRange(values, begin, length)) {
			return Double.NaN;
		}
		double sum = 0;
		for (int i = begin; i < begin + length; i++) {
			sum += values[i] * values[i];
		}
		return Math.sqrt(sum / length);
	}
}
