/*
 * Gives Math.signum of x, so NaN stays NaN and -0.0 stays -0.0.
 */
package unnamed;

/** The sign: -1, 0 or 1. */
public final class SignumFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.signum(x);
	}
}
