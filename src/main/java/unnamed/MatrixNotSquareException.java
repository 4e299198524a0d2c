package unnamed;

/**
 * Thrown when a matrix that must be square is not.
 */
public class MatrixNotSquareException extends MatrixShapeException {
	private static final long serialVersionUID = 1L;

	public MatrixNotSquareException(int rows, int columns) {
		// The row and column counts pass straight through to MatrixShapeException.
		super(rows, columns);
	}
}
