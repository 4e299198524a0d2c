/*
 * Evaluates the arc cosine in radians, from 0 to pi, and gives NaN outside [-1, 1].
 */
package unnamed;

/** The arc cosine. */
public final class AcosFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.acos(x);
	}
}
