/*
 * Maps x to 1.0 / x by double division, so zero gives an infinity.
 */
package unnamed;

/** The reciprocal. */
public final class ReciprocalFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return 1.0 / x;
	}
}
