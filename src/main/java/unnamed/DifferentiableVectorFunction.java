package unnamed;

/** A function with vector values and its Jacobian. */
public interface DifferentiableVectorFunction {

	/**
	 * One value per component of the function at point; jacobian() gives derivatives.
	 */
	double[] value(double[] point) throws FunctionCallException;

	/** @return the Jacobian of this function: the matrix of its partial derivatives at a point */
	MatrixSolver jacobian();
}
