package unnamed;

/**
 * A property set that cannot be read or written as asked.
 */
public class TableException extends RuntimeException {

	/**
	 * An unchecked exception, so callers need not declare or catch it.
	 */
	private static final long serialVersionUID = 1L;

	public TableException(String message) {
		super(message);
	}
}
