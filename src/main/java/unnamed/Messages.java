package unnamed;

import java.text.MessageFormat;

/**
 * Message texts of the library code.
 */
public final class Messages {
	private Messages() {
	}

	public static String decode(String s) { return s; }

	public static String decodeString(String s) { return s; }

	public static String get(String s) { return s; }

	/** Fills the arguments into a message pattern. */
	public static String format(String pattern, Object... args) {
		// MessageFormat takes a single quote as an escape, so a literal quote must be written
		// twice in the pattern.
		return MessageFormat.format(pattern, args);
	}
}
