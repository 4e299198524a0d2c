package unnamed;

/**
 * Texts of the matchers, panels and replacers; the strings are hidden in this build, so each call
 * hands its argument back.
 */
public final class Strings4 {

	private Strings4() {
	}

	/**
	 * Returns the argument unchanged, null included.
	 */
	public static String decode(String s) {
		return s;
	}
}
