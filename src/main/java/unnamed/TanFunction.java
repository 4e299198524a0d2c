/*
 * Evaluates the tangent of x, in radians, through Math.tan.
 */
package unnamed;

/** The tangent. */
public final class TanFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.tan(x);
	}
}
