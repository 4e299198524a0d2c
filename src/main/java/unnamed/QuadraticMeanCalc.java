/*
 * Squares each value as it comes in and returns the square root of the mean it is handed: the root
 * mean square.
 */
package unnamed;

/** The quadratic mean (root mean square). */
public class QuadraticMeanCalc extends MaxEstimator {

	private static final long serialVersionUID = 1L;

	protected double in(final double value) {
		return value * value;
	}

	protected double out(final double mean) {
		return Math.sqrt(mean);
	}

	public QuadraticMeanCalc copy() {
		return copyInto(new QuadraticMeanCalc());
	}
}
