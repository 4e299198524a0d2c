/*
 * Evaluates the arc sine with Math.asin; inputs outside [-1, 1] give NaN.
 */
package unnamed;

/** The arc sine. */
public final class AsinFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.asin(x);
	}
}
