/*
 * Gets a standard deviation by feeding every value to a Variance and taking the square root of its
 * result.
 */
package unnamed;

import java.io.Serializable;

/** The sample standard deviation: the square root of the {@link Variance}. */
public class StandardDeviationCalc extends Accumulator implements Serializable {

	private static final long serialVersionUID = 1L;

	private Variance variance = new Variance();

	public void clear() {
		variance.clear();
	}

	public void add(final double value) {
		variance.increment(value);
	}

	public double getResult() {
		// Math.sqrt passes a NaN variance through as NaN.
		return Math.sqrt(variance.getResult());
	}

	/**
	 * The copy takes its running state from variance.copy() instead of starting empty.
	 */
	public StandardDeviationCalc copy() {
		final StandardDeviationCalc result = new StandardDeviationCalc();
		result.variance = variance.copy();
		return result;
	}

	public double evaluate(final double[] values, final int begin, final int length) {
		return Math.sqrt(variance.evaluate(values, begin, length));
	}
}
