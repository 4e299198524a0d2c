package unnamed;

/**
 * An operation on two doubles.
 */
public interface BinaryDoubleOperation {
	/**
	 * Takes the two values in the order given and returns the result.
	 */
	double divide(double numerator, double denominator);
}
