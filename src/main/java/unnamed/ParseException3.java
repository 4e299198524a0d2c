package unnamed;

/**
 * Thrown when data does not hold the format that it is read as.
 */
public class ParseException3 extends RuntimeException {

	/**
	 * Unchecked, so callers need not declare it.
	 */
	public ParseException3(String message) {
		super(message);
	}

	public ParseException3(Throwable cause) {
		super(cause);
	}

	public ParseException3(String message, Throwable cause) {
		super(message, cause);
	}
}
