package unnamed;

/**
 * Texts of the date formats; the strings are hidden in this build, so each call hands its argument back.
 */
public class Label {

	/**
	 * Both methods return their argument unchanged, null included.
	 */
	public static String decode(String s) {
		return s;
	}

	public static String unscrambleText(String s) {
		return s;
	}
}
