package unnamed;

/** Thrown when a step or direction is zero where it must not be. */
public class ZeroValueException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public ZeroValueException() {
		// The message is NUMBER_VALUE, with 0 as its value.
		super(ErrorConstants.NUMBER_VALUE, 0);
	}
}
