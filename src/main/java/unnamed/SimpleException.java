package unnamed;

/**
 * A generic exception class with only an error message.
 *
 */
public final class SimpleException extends Exception{

	/**
	 * Constructs a new SimpleException.
	 *
	 * @param message the message for the simple exception.
	 */
	public SimpleException(String message) {
		super(message);
	}
}
