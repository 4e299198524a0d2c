package unnamed;

/**
 * Thrown when a needed argument is null.
 */
public class NullArgumentException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public NullArgumentException() {
		// Without arguments, the message comes from the NULL_ARGUMENT key alone.
		this(ErrorConstants.NULL_ARGUMENT);
	}

	public NullArgumentException(LocalizedString key, Object... args) {
		super(key, args);
	}
}
