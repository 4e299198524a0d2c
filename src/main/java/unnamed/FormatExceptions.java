package unnamed;

import java.text.ParseException;

/**
 * Makes the exceptions of the number formats.
 */
public final class FormatExceptions {
	private FormatExceptions() {
	}

	/** A parse exception at the index, its message formatted from the key and arguments. */
	public static ParseException createParseException(int errorIndex, LocalizedString key, Object... args) {
		// A LocalizedArgumentException2 is built only to format the message.
		return new ParseException(new LocalizedArgumentException2(key, args).getMessage(), errorIndex);
	}

	public static IllegalArgumentException createIllegalArgumentException(LocalizedString key, Object... args) {
		// Returned, not thrown; the caller throws it.
		return new LocalizedArgumentException2(key, args);
	}
}
