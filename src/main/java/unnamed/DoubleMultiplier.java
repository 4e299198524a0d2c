package unnamed;

/**
 * The product of two numbers.
 */
public class DoubleMultiplier implements BinaryOp {
	public double apply(double first, double second) {
		// Plain double product; overflow gives infinity, not an exception.
		return first * second;
	}
}
