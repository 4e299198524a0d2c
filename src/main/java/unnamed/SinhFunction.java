/*
 * Evaluates the hyperbolic sine through Math.sinh.
 */
package unnamed;

/** The hyperbolic sine. */
public final class SinhFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.sinh(x);
	}
}
