package unnamed;

/**
 * Thrown when JSON input cannot be read.
 */
public class JsonRuntimeException extends Labels {
	public JsonRuntimeException(Throwable cause) {
		// Takes the cause's message; a null cause throws NullPointerException.
		super(cause.getMessage(), cause);
	}
}
