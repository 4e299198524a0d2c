/*
 * Evaluates the hyperbolic tangent of x through Math.tanh, so results stay within -1 and 1.
 */
package unnamed;

/** The hyperbolic tangent. */
public final class TanhFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.tanh(x);
	}
}
