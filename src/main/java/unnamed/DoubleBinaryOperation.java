/*
 * Returns TrigMath.atan2 of its two arguments, with a first and b second.
 */
package unnamed;

public final class DoubleBinaryOperation extends BinaryOperationBase {
	@Override
	public double apply(double a, double b) {
		return TrigMath.atan2(a, b);
	}
}
