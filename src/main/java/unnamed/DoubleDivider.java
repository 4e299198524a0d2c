package unnamed;

/**
 * The quotient of two numbers.
 */
public class DoubleDivider implements BinaryOp {
	public double apply(double first, double second) {
		// Plain double division: dividing by zero gives infinity or NaN.
		return first / second;
	}
}
