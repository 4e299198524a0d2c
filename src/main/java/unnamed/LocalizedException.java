package unnamed;

/**
 * 
 * An exception with a localizable message pattern and arguments.
 * Implementers should implement a suitable constructor of the type
 * {@link #LocalizedException(LocalizedString, Object...)
 * LocalizedException(LocalizedString , Object ...)}.
 */
public class LocalizedException extends MathException {

	/**
	 * For cross-version compatibility.
	 */
	private static final long serialVersionUID = -1607588949778036796L;

	/**
	 * Constructor for a message call.
	 * 
	 * @param pattern Format string
	 * 
	 * @param arguments Arguments
	 */
	public LocalizedException(LocalizedString pattern, Object ... arguments) {
		super(pattern, arguments);
	}

	/**
	 * Constructor for when an exception is catched but a new exception has to be
	 * prompted and the old cause must be kept as new cause.
	 *
	 * 
	 * @param rootCause The cause
	 */
	public LocalizedException(Throwable rootCause) {
		super(rootCause);
	}
	
	@Deprecated
	public LocalizedException(String specifier, Object ... parts) {
		super(specifier, parts);
	}

}
