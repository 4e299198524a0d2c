package unnamed;

import java.io.IOException;

/**
 * Thrown when a stream ends before a field is read whole.
 */
public class ParseException extends IOException {
	/**
	 * An IOException, so readers can throw it through their I/O signatures.
	 */
	public ParseException(String message) {
		super(message);
	}
}
