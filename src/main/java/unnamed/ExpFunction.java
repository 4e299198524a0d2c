/*
 * Exponential function, e to the x, computed by Math.exp.
 */
package unnamed;

/** The exponential. */
public final class ExpFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.exp(x);
	}
}
