package unnamed;

/** An operation that needs a square matrix was given another. */
public class NonSquareMatrixException extends MatrixException {
	private static final long serialVersionUID = 1L;

	public NonSquareMatrixException(int rows, int columns) {
		// Passes both dimensions with the NON_SQUARE_MATRIX key.
		super(ErrorKeys.NON_SQUARE_MATRIX, rows, columns);
	}
}
