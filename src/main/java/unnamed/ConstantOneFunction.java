/*
 * Returns 1.0 for every input and ignores its argument.
 */
package unnamed;

public final class ConstantOneFunction extends MathFunction
{
	@Override
	public double evaluate(double _x) {
		return 1.0D;
	}
}
