package unnamed;

/**
 * Message texts of the layout and statistics code.
 */
public final class LayoutMessages {
	private LayoutMessages() {
	}

	/**
	 * Each of these gives its argument back unchanged, null included.
	 */
	public static String decode(String s) { return s; }

	public static String decodeString(String s) { return s; }

	public static String message(String s) { return s; }
}
