package unnamed;

/**
 * A fault in reading or writing metadata, with the code of its kind.
 */
public class FlagException extends Exception {

	/**
	 * Records the kind of fault, kept apart from the message so callers can test it.
	 */
	private final int errorCode;

	public FlagException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public FlagException(String message, int errorCode, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
