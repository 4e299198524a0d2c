package unnamed;

/**
 * Thrown when an operation is asked of a record that does not support it.
 */
public class UnsupportedCodecException extends RuntimeException {

	public UnsupportedCodecException(String message) {
		// The message is passed on unchanged.
		super(message);
	}
}
