package unnamed;

import java.io.Serializable;

/** The geometric mean: exp of the mean of the logarithms; NaN if a value is negative. */
public class GeometricMeanCalc extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	private long count;
	private double logs;

	public void clear() {
		count = 0;
		logs = 0;
	}

	public void add(final double value) {
		count++;
		logs += Math.log(value);
	}

	public double getResult() {
		return count == 0 ? Double.NaN : Math.exp(logs / count);
	}

	public GeometricMeanCalc copy() {
		final GeometricMeanCalc result = new GeometricMeanCalc();
		result.count = count;
		result.logs = logs;
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		if (!checkRange(values, begin, length)) {
			return Double.NaN;
		}
		double sum = 0;
		for (int i = begin; i < begin + length; i++) {
			sum += Math.log(values[i]);
		}
		return Math.exp(sum / length);
	}
}
