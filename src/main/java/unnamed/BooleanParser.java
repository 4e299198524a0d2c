package unnamed;

/**
 * Reads a boolean from a text, ignoring case.
 */
public final class BooleanParser {

	private BooleanParser() {
	}

	/** TRUE or FALSE for the words, else null. */
	public static Boolean parse(String s) {
		// Null, or any other text such as yes or 1, gives null.
		if (Boolean.TRUE.toString().equalsIgnoreCase(s)) {
			return Boolean.TRUE;
		}
		if (Boolean.FALSE.toString().equalsIgnoreCase(s)) {
			return Boolean.FALSE;
		}
		return null;
	}
}
