package unnamed;

/**
 * Thrown for a bad argument, with the messages added to its context.
 */
public class ContextException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;
	/**
	 * Made with this exception, so getMessage and getLocalizedMessage both come from the messages
	 * added to this formatter.
	 */
	private final MessageFormatter formatter = new MessageFormatter(this);

	public MessageFormatter getContext() {
		return formatter;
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
