/*
 * An unchecked exception for expression failures, with the four usual constructors; each of the
 * three static helpers returns its string argument unchanged.
 */
package unnamed;

/**
 * Thrown when an expression can't be parsed or evaluated.
 */
public class StoreException extends RuntimeException {

	public StoreException() {
		super();
	}

	public StoreException(String message) {
		super(message);
	}

	public StoreException(Throwable cause) {
		super(cause);
	}

	public StoreException(String message, Throwable cause) {
		super(message, cause);
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}

	public static String message(String s) {
		return s;
	}
}
