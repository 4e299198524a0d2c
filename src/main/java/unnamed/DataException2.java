package unnamed;

/**
 * Thrown when a codec cannot decode its input.
 */
public class DataException2 extends Exception {
	public DataException2(String message) {
		super(message);
	}

	/**
	 * Keeps the cause, so the codec's underlying failure stays in the stack trace.
	 */
	public DataException2(String message, Throwable cause) {
		super(message, cause);
	}
}
