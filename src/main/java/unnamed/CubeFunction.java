/*
 * Supplies x cubed through evaluate, using two multiplications rather than Math.pow.
 */
package unnamed;

/** The cube. */
public final class CubeFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return x * x * x;
	}
}
