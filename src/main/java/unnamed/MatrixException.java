package unnamed;

/** A matrix that does not suit an operation. */
public class MatrixException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	/**
	 * Passes the key and its arguments on unchanged.
	 */
	public MatrixException(LocalizedString key, Object... args) {
		super(key, args);
	}
}
