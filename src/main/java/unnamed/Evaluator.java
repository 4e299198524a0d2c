package unnamed;

public interface Evaluator {


	/**
	 * Computes the Jacobian matrix.
	 *
	 * @param point point at which the Jacobian must be evaluated
	 * @return the Jacobian matrix at the specified point
	 * @throws IllegalArgumentException if {@code point} has wrong dimensions
	 */
	double[][] evaluateJacobian(double[] point)
			throws IllegalArgumentException;

}
