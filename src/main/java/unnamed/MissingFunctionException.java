package unnamed;

import java.util.Locale;

/** Thrown when an algorithm is given no function to work on. */
public class MissingFunctionException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	public MissingFunctionException(final LocalizedString pattern, final Object... arguments) {
		// Formatted with Locale.US, so the message reads the same whatever the default locale.
		super(ExceptionFactory.format(Locale.US, pattern, arguments));
	}
}
