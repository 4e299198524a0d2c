package unnamed;

/**
 * Thrown for an argument that the computation cannot use.
 */
public class ZeroStepException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public ZeroStepException() {
		// Without arguments, the message key is DUPLICATE_NODE.
		this(ErrorConstants.DUPLICATE_NODE);
	}

	public ZeroStepException(LocalizedString key, Object... args) {
		super(key, args);
	}
}
