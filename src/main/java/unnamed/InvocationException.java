package unnamed;

/**
 * Thrown when a method expression names no method that can be called.
 */
public class InvocationException extends StoreException {

	/**
	 * Code that catches StoreException also catches this one.
	 */
	public InvocationException(String message) {
		super(message);
	}
}
