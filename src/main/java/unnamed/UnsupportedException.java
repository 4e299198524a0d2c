/*
 * An UnsupportedOperationException whose plain and localized messages both come from a
 * MessageFormatter built over it; without arguments it uses the UNSUPPORTED_OBJECT_TYPE key.
 */
package unnamed;

/**
 * Thrown for an operation that is not supported.
 */
public class UnsupportedException extends UnsupportedOperationException implements LocalizedError {
	private static final long serialVersionUID = 1L;
	private final MessageFormatter formatter = new MessageFormatter(this);

	public UnsupportedException() {
		this(ErrorConstants.UNSUPPORTED_OBJECT_TYPE);
	}

	public UnsupportedException(LocalizedString key, Object... args) {
		// The field initializer has already built the formatter by the time this runs.
		formatter.addMessage(key, args);
	}

	@Override
	public String getMessage() {
		return formatter.getMessage();
	}

	@Override
	public String getLocalizedMessage() {
		return formatter.getLocalizedMessage();
	}
}
