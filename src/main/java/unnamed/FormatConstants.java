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

	/** The text an error value is shown as, or null if {@code code} is none. */
	public static String getText(int code) {
		switch (code) {
			case 0: return "#NULL!";
			case 7: return "#DIV/0!";
			case 15: return "#VALUE!";
			case 23: return "#REF!";
			case 29: return "#NAME?";
			case 36: return "#NUM!";
			case 42: return "#N/A";
			default: return null;
		}
	}

	public static String get(int code) {
		return getText(code);
	}
}
