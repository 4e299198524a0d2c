/*
 * Maps each input to its absolute value, for example -2.5 to 2.5.
 */
package unnamed;

/** The absolute value. */
public final class AbsFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.abs(x);
	}
}
