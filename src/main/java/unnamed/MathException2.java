/*
 * An arithmetic exception whose text comes from a MessageFormatter holding one pattern and its
 * arguments; getMessage formats it in the US locale and getLocalizedMessage in the default locale.
 */
package unnamed;

/**
 * Thrown when a computation has no valid result.
 */
public class MathException2 extends ArithmeticException implements LocalizedError {
	private static final long serialVersionUID = 1L;
	private final MessageFormatter formatter = new MessageFormatter(this);

	public MathException2(LocalizedString key, Object... args) {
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
