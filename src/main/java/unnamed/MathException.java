/*
 * Checked exception that keeps a message pattern and its arguments. The message is formatted in a
 * locale only when asked for: US for getMessage and the default locale for getLocalizedMessage.
 */
package unnamed;

import java.util.Locale;

/** Checked exception of the math classes, with a localizable message pattern and its arguments. */
public class MathException extends Exception {

	private static final long serialVersionUID = 1L;

	private final LocalizedString pattern;
	private final Object[] arguments;

	public MathException() {
		// The casts pick the (Throwable, LocalizedString, Object...) constructor among the
		// overloads.
		this((Throwable) null, (LocalizedString) null);
	}

	public MathException(final LocalizedString pattern, final Object... arguments) {
		this(null, pattern, arguments);
	}

	public MathException(final String pattern, final Object... arguments) {
		// A plain string becomes a pattern that reads the same in every locale.
		this(null, new LocalizedMessage(pattern), arguments);
	}

	public MathException(final Throwable rootCause) {
		this(rootCause, (LocalizedString) null);
	}

	public MathException(final Throwable rootCause, final LocalizedString pattern, final Object... arguments) {
		super(rootCause);
		this.pattern = pattern;
		// The array is copied, so a caller changing its array afterwards does not change the
		// message; null becomes an empty array.
		this.arguments = arguments == null ? new Object[0] : arguments.clone();
	}

	public LocalizedString getPattern() {
		return pattern;
	}

	public Object[] getArguments() {
		// Hands out a copy so the stored arguments stay unchanged.
		return arguments.clone();
	}

	/** @return the cause this exception was raised in */
	public Throwable getContext() {
		return getCause();
	}

	public String getMessage(final Locale locale) {
		if (pattern == null) {
			// With no pattern, the cause's message is used, or an empty string when there is no
			// cause.
			return getCause() == null ? "" : getCause().getMessage();
		}
		return ExceptionFactory.format(locale, pattern, arguments);
	}

	@Override
	public String getMessage() {
		return getMessage(Locale.US);
	}

	@Override
	public String getLocalizedMessage() {
		return getMessage(Locale.getDefault());
	}
}
