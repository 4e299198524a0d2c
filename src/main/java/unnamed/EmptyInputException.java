package unnamed;

/**
 * Thrown when there is no data to work on.
 */
public class EmptyInputException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public EmptyInputException() {
		// Without a key, the message is the empty-array one.
		this(ErrorConstants.EMPTY_ARRAY);
	}

	public EmptyInputException(LocalizedString key) {
		super(key);
	}
}
