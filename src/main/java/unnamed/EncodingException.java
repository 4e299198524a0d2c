package unnamed;

/**
 * A property set whose texts cannot be written in its code page.
 */
public class EncodingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The failure while encoding is kept as the cause, and the exception is unchecked.
	 */
	public EncodingException(Throwable cause) {
		super(cause);
	}
}
