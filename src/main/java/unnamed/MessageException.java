/*
 * Unchecked exception whose message text comes from a MessageFormatter bound to this exception.
 * The formatter field is initialized before each constructor body runs, so setMessage works right
 * after super. getMessage and getLocalizedMessage both delegate to the formatter, and the
 * no-argument form uses ErrorConstants.DEFAULT.
 */
package unnamed;

public class MessageException extends IllegalStateException implements LocalizedError {
	private static final long SERIAL_VERSION = -6024911025449780478L;
	private final MessageFormatter formatter = new MessageFormatter(this);

	public MessageFormatter getFormatter() {
		return formatter;
	}

	public MessageException(Throwable cause, MessageKey key, Object... args) {
		super(cause);
		formatter.setMessage(key, args);
	}
	
   public MessageException(MessageKey key, Object... args) {
		formatter.setMessage(key, args);
	}
	
   @Override
   public String getLocalizedMessage() {
		return formatter.getLocalizedMessage();
	}
	
   public MessageException() {
		this(ErrorConstants.DEFAULT);
	}
	
   @Override
   public String getMessage() {
		return formatter.getMessage();
	}
}
