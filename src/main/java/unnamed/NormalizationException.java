package unnamed;

/** Thrown when a vector of norm zero is to be normalized. */
public class NormalizationException extends ArithmeticException {

	private static final long serialVersionUID = 1L;

	public NormalizationException(final LocalizedString pattern, final Object... arguments) {
		// The message is formatted in the US locale, whatever the default locale is.
		super(ExceptionFactory.format(java.util.Locale.US, pattern, arguments));
	}
}
