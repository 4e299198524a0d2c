/*
 * Supplies the hyperbolic cosine through the MathFunction evaluate method.
 */
package unnamed;

/** The hyperbolic cosine. */
public final class CoshFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.cosh(x);
	}
}
