/*
 * Evaluates the arc tangent with Math.atan, giving results between -π/2 and π/2.
 */
package unnamed;

/** The arc tangent. */
public final class AtanFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.atan(x);
	}
}
