package unnamed;

/**
 * This exception signals a configuration problem.
 */
public class ConfigException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a new <code>ConfigException</code> with the specified detail
	 * message.
	 * 
	 * @param string
	 *            The detail message of this exception.
	 */
	public ConfigException(String string) {
		super(string);
	}

	/**
	 * Constructs a new <code>ConfigException</code> with
	 * <code>null</code> as error message.
	 */
	public ConfigException() {
		super();
	}

	/**
	 * Constructs a new ConfigException with the specified cause and a detail message
	 * of (cause==null ? null : cause.toString()) (which typically contains the class 
	 * and detail message of cause).
	 */
	public ConfigException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructs a new ConfigException with the specified detail message and cause.
	 */
	public ConfigException(String message, Throwable cause) {
		super(message, cause);
	}

}
