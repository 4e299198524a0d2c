package unnamed;

/**
 * Represents a vector-valued function.
 */
public interface VectorFunction3 {
	/**
	 * Performs the function.
	 * @param n The value to apply the function to.
	 * @return The result of the function.
	 * @throws FunctionCallException If some error occurred.
	 */
	double[] apply(double[] n) throws FunctionCallException, IllegalArgumentException;
}
