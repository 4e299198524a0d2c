package unnamed;

/**
 * Texts of the TIFF readers; each method hands back the string it is given.
 */
public class KeyLookupAlt {
	/**
	 * Each method returns its argument unchanged, null included.
	 */
	public static String lookup(String s) {
		return s;
	}

	public static String get(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}
}
