/*
 * Carries a localizable pattern and its arguments as an unchecked exception whose text is
 * formatted only when asked for. Static helpers format a pattern in the US locale into a plain
 * IllegalArgumentException, ArithmeticException, IllegalStateException or
 * UnsupportedOperationException. Every formatting path goes through format, which appends the
 * arguments when the pattern has no place for them. The many IllegalArgumentException helpers all
 * build the same exception.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

/** Unchecked math exception with a localizable message, and the factory of the plain JDK exceptions the math classes throw. */
public class ExceptionFactory extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final LocalizedString pattern;
	private final Object[] arguments;

	public ExceptionFactory(final Throwable rootCause, final LocalizedString pattern, final Object... arguments) {
		super(rootCause);
		this.pattern = pattern;
		// Copies the arguments so later changes to the caller's array cannot change the message;
		// null becomes an empty array, so format sees no arguments.
		this.arguments = arguments == null ? new Object[0] : arguments.clone();
	}

	@Override
	public String getMessage() {
		// Always uses the US locale, so the message reads the same on every machine;
		// getLocalizedMessage below uses the default locale instead.
		return format(Locale.US, pattern, arguments);
	}

	@Override
	public String getLocalizedMessage() {
		return format(Locale.getDefault(), pattern, arguments);
	}

	/** Formats the pattern with its arguments; a pattern without places gets the arguments appended. */
	public static String format(final Locale locale, final LocalizedString pattern, final Object... arguments) {
		if (pattern == null) {
			return "";
		}
		final String text = MessageBuilder2.format(locale, pattern, arguments);
		// The check looks at the pattern as resolved for the locale: any '{' counts as a place for
		// arguments, so they are taken as already used.
		if (arguments == null || arguments.length == 0 || pattern.resolve(locale).indexOf('{') >= 0) {
			return text;
		}
		// For example, a pattern without '{' and the arguments 3 and "x" give the formatted text,
		// a space and "[3, x]"; deepToString also spells out nested arrays.
		return text + " " + Arrays.deepToString(arguments);
	}

	public static String buildMessage(final Locale locale, final LocalizedString pattern, final Object... arguments) {
		return format(locale, pattern, arguments);
	}

	private static String text(final LocalizedString pattern, final Object... arguments) {
		return format(Locale.US, pattern, arguments);
	}

	public static IllegalArgumentException createIllegalArgumentException(final LocalizedString pattern, final Object... arguments) {
		return new IllegalArgumentException(text(pattern, arguments));
	}

	public static IllegalArgumentException create(final LocalizedString pattern, final Object... arguments) {
		return createIllegalArgumentException(pattern, arguments);
	}

	public static IllegalArgumentException createException(final LocalizedString pattern, final Object... arguments) {
		return createIllegalArgumentException(pattern, arguments);
	}

	public static IllegalArgumentException createArgumentException(final LocalizedString pattern, final Object... arguments) {
		return createIllegalArgumentException(pattern, arguments);
	}

	public static IllegalArgumentException createError(final LocalizedString pattern, final Object... arguments) {
		return createIllegalArgumentException(pattern, arguments);
	}

	public static IllegalArgumentException illegalArgument(final LocalizedString pattern, final Object... arguments) {
		return createIllegalArgumentException(pattern, arguments);
	}

	public static IllegalArgumentException outOfRange(final LocalizedString pattern, final Object... arguments) {
		return createIllegalArgumentException(pattern, arguments);
	}

	public static IllegalArgumentException dimensionError(final LocalizedString pattern, final Object... arguments) {
		return createIllegalArgumentException(pattern, arguments);
	}

	public static ArithmeticException createArithmeticException(final LocalizedString pattern, final Object... arguments) {
		return new ArithmeticException(text(pattern, arguments));
	}

	public static IllegalStateException createStateException(final LocalizedString pattern, final Object... arguments) {
		return new IllegalStateException(text(pattern, arguments));
	}

	public static UnsupportedOperationException createUnsupportedException(final LocalizedString pattern, final Object... arguments) {
		return new UnsupportedOperationException(text(pattern, arguments));
	}

	public static UnsupportedOperationException unsupported(final LocalizedString pattern, final Object... arguments) {
		return createUnsupportedException(pattern, arguments);
	}

	/** @return an unchecked exception around the given cause */
	public static ExceptionFactory wrap(final Throwable cause) {
		// The cause is both the root cause and the only argument, so its text reaches the message
		// through a place in the pattern or by being appended.
		return new ExceptionFactory(cause, ErrorKeys.DEFAULT_MESSAGE, cause);
	}
}
