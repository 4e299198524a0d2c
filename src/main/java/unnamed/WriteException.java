package unnamed;

/** Thrown when a count goes past its limit. */
public class WriteException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked; it carries only a message.
	 */
	public WriteException(final String message) {
		super(message);
	}
}
