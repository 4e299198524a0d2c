package unnamed;

/** Thrown when a value of a field cannot be computed. */
public class CalculationException extends ArithmeticException {

	private static final long serialVersionUID = 1L;

	public CalculationException(final LocalizedString pattern, final Object... arguments) {
		// Formats with Locale.US, so the message does not change with the default locale.
		super(ExceptionFactory.format(java.util.Locale.US, pattern, arguments));
	}
}
