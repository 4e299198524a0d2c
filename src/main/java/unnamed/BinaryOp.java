package unnamed;

/**
 * A real function of two real arguments.
 */
public interface BinaryOp {
	/**
	 * Gives the result for the two arguments, first then second.
	 */
	double apply(double first, double second);
}
