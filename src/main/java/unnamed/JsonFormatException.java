package unnamed;

/**
 * Thrown when a JSON value does not have the expected form.
 */
public class JsonFormatException extends Labels {
	public JsonFormatException(Throwable cause) {
		// Takes the cause's message; a null cause throws NullPointerException.
		super(cause.getMessage(), cause);
	}
}
