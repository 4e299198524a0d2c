/*
 * Carries a key and its arguments in a MessageFormatter and answers both getMessage and
 * getLocalizedMessage from it rather than from the superclass message.
 */
package unnamed;

public class LocalizedArgumentException2 extends IllegalArgumentException implements LocalizedError {
	/**
	 * Built during field initialization, before the constructor body adds the message. It holds a
	 * reference back to this exception.
	 */
	private final MessageFormatter formatter = new MessageFormatter(this);

	private static final long serialVersionUID = -6024911025449780478L;

	@Override
	public String getMessage() {
		return formatter.getMessage();
	}

	public LocalizedArgumentException2(LocalizedString key, Object... args) {
		formatter.addMessage(key, args);
	}

	public MessageFormatter getFormatter() {
		return formatter;
	}

	@Override
	public String getLocalizedMessage() {
		return formatter.getLocalizedMessage();
	}
}
