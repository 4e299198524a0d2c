package unnamed;

/** Thrown when an input array is null. */
public class NullInputException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	public NullInputException(final LocalizedString pattern, final Object... arguments) {
		// The message is formatted in the US locale, whatever the default locale is.
		super(ExceptionFactory.format(java.util.Locale.US, pattern, arguments));
	}
}
