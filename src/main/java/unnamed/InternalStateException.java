package unnamed;

/**
 * Thrown when the code reaches a state it should never reach.
 */
public class InternalStateException extends MessageException {
	/**
	 * It has only the default constructor, which takes no message or cause.
	 */
	private static final long serialVersionUID = 1L;
}
