package unnamed;

/**
 * Thrown when a number is infinite or NaN.
 */
public class InfiniteValueException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public InfiniteValueException(Number value) {
		// The offending number is the message's only argument.
		super(ErrorConstants.NUMBER_VALUE, value);
	}
}
