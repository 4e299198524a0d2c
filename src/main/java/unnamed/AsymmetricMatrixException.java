package unnamed;

/**
 * Thrown when a matrix that must be symmetric is not.
 */
public class AsymmetricMatrixException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public AsymmetricMatrixException(int row, int column, double threshold) {
		super(ErrorConstants.NOT_SYMMETRIC, row, column, threshold);
	}
}
