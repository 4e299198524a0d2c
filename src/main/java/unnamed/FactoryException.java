/*
 * Final subclass of Labels whose constructors pass a message, a cause, or both unchanged to
 * Labels.
 */
package unnamed;

public final class FactoryException extends Labels {
	private static final long SERIAL_VERSION = 1L;

	public FactoryException(String message, Throwable cause) {
		super(message, cause);
	}

	public FactoryException(String input1) {
		super(input1);
	}

	public FactoryException(Throwable cause) {
		super(cause);
	}
}
