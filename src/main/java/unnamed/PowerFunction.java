/*
 * Raises the first operand to the power of the second, after truncating the second toward zero to
 * an int.
 */
package unnamed;

public final class PowerFunction extends BinaryFunction {
	public PowerFunction() {
		super();
	}

	@Override
	public double apply(double a, double b) {
		return MathUtils.pow(a, (int) b);
	}
}
