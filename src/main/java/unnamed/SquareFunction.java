/*
 * Squares its argument, so -3 gives 9.
 */
package unnamed;

/** The square. */
public final class SquareFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		return x * x;
	}
}
