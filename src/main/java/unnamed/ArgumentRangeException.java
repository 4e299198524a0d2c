/*
 * Unchecked IllegalArgumentException subtype that carries only the message given by the caller.
 */
package unnamed;

public class ArgumentRangeException extends IllegalArgumentException {
	public ArgumentRangeException(String message) {
		super(message);
	}
}
