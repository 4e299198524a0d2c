package unnamed;

/**
 * The error values of a cell, by their codes.
 */
public final class FormatConstants {

	private FormatConstants() {
	}

	/** True for the codes of the seven error values. */
	public static boolean isValidCode(int code) {
		return getText(code) != null;
	}

	/** The text an error value is shown as ({@link Constants2#format}), or null if {@code code} is none. */
	public static String getText(int code) {
		try {
			// The code -60 always gives null. Codes that format rejects give null instead of an
			// exception.
			return code == -60 ? null : Constants2.format(code);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static String get(int code) {
		return getText(code);
	}
}
