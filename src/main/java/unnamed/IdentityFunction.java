/*
 * Evaluates any x to x itself, with no rounding or clamping.
 */
package unnamed;

/** The identity. */
public final class IdentityFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return x;
	}
}
