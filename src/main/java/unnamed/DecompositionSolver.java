package unnamed;

/** Solves A x = b, and inverts A, from a decomposition of A. */
public interface DecompositionSolver {

	/**
	 * Check this first: a singular A has no unique solution or inverse.
	 */
	boolean isNonSingular();

	double[] solve(double[] b) throws IllegalArgumentException, MathException;

	Vector2 solve(Vector2 b) throws IllegalArgumentException, MathException;

	Matrix solve(Matrix b) throws IllegalArgumentException, MathException;

	Matrix getInverse() throws MathException;
}
