package unnamed;

/**
 * Helpers on characters of text.
 */
final class CharUtil {

	private CharUtil() {
	}

	/** True if {@code chars} holds {@code c}. */
	static boolean containsChar(CharSequence chars, char c) {
		// An empty sequence holds nothing, so it gives false.
		for (int i = 0; i < chars.length(); i++) {
			if (chars.charAt(i) == c) {
				return true;
			}
		}
		return false;
	}
}
