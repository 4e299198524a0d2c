package unnamed;

/** A matrix without an inverse, where a solve or an inverse needs one. */
public class SingularMatrixException extends MatrixException {
	private static final long serialVersionUID = 1L;

	public SingularMatrixException() {
		// Always the same message key; nothing about the matrix is carried.
		super(ErrorKeys.SINGULAR_MATRIX);
	}
}
