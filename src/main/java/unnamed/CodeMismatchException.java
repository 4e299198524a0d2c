package unnamed;

/**
 * Thrown when a read code is not the expected one.
 */
public class CodeMismatchException extends Exception {
	/**
	 * Only a message is kept; no cause is attached.
	 */
	public CodeMismatchException(String message) {
		super(message);
	}
}
