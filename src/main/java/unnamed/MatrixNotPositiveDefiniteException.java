package unnamed;

/**
 * Thrown when a matrix that must be positive definite is not.
 */
public class MatrixNotPositiveDefiniteException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public MatrixNotPositiveDefiniteException(double value, int index, double threshold) {
		// The pattern's arguments, in order: the value, its index and the threshold.
		super(ErrorConstants.NOT_POSITIVE_DEFINITE, value, index, threshold);
	}
}
