package unnamed;

/** A row or column index, or a range of them, outside a matrix. */
public class IndexRangeException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	/**
	 * The key and arguments pass unchanged to the localized base exception.
	 */
	public IndexRangeException(LocalizedString key, Object... args) {
		super(key, args);
	}
}
