package unnamed;

/**
 * Base of the checked exceptions of the codec and reader classes.
 */
public class BaseException extends Exception {
	/**
	 * No message and no cause, so getMessage returns null.
	 */
	public BaseException() {
	}

	public BaseException(String message) {
		super(message);
	}

	public BaseException(Throwable cause) {
		super(cause);
	}

	public BaseException(String message, Throwable cause) {
		super(message, cause);
	}
}
