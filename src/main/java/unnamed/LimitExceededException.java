package unnamed;

/**
 * Thrown when a count passes its limit.
 */
public class LimitExceededException extends MessageException {
	private static final long serialVersionUID = 1L;

	public LimitExceededException(Number limit) {
		// The limit is passed on as the argument of the TOO_LARGE message.
		super(ErrorConstants.TOO_LARGE, limit);
	}
}
