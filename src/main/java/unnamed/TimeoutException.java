package unnamed;

/**
 * A failure of a background task (a stream pump or a solver), with the task's result code.
 */
public class TimeoutException extends java.io.IOException {
	/**
	 * The task's result code, kept apart from the message.
	 */
	private final int code;

	public TimeoutException(String message, int code) {
		super(message);
		this.code = code;
	}

	/**
	 * Keeps the underlying failure as the cause, next to the code.
	 */
	public TimeoutException(String message, int code, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
