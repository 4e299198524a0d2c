package unnamed;

/**
 * Texts of the formula tools.
 */
public final class Strings3 {

	private Strings3() {
	}

	/**
	 * These hand back their argument unchanged.
	 */
	public static String decode(String s) { return s; }

	public static String decodeString(String s) { return s; }

	public static String unscramble(String s) { return s; }

	/** The text of a formula's tokens, with the workbook's sheet and name references. */
	public static String format(Handle2 workbook, Effect[] tokens) {
		// The handle gives the workbook whose sheets and names the tokens refer to.
		return ExpressionFormatter.format(workbook.getWorkbook(), tokens);
	}
}
