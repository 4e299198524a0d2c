/*
 * Unchecked exception whose four constructors pass nothing, a message, a cause, or both straight
 * to RuntimeException.
 */
package unnamed;

/**
 * Base of the application's unchecked exceptions.
 */
public class ApplicationException extends RuntimeException {
	public ApplicationException() {
	}

	public ApplicationException(String message) {
		super(message);
	}

	public ApplicationException(Throwable cause) {
		super(cause);
	}

	public ApplicationException(String message, Throwable cause) {
		super(message, cause);
	}
}
