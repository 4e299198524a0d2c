package unnamed;

/** A {@link DecompositionSolver} whose only failure is a singular matrix. */
public interface LinearSolver extends DecompositionSolver {

	/**
	 * Each of these throws SingularMatrixException when the matrix has no inverse.
	 */
	double[] solve(double[] b) throws SingularMatrixException;

	Vector2 solve(Vector2 b) throws SingularMatrixException;

	Matrix solve(Matrix b) throws SingularMatrixException;

	Matrix getInverse() throws SingularMatrixException;
}
