package unnamed;

/**
 * Literal texts of the tokens.
 */
public class TokenLiterals {
	public static String decode(String s) {
		return s;
	}

	public static String decodeText(String s) {
		return s;
	}

	public static String unscrambleText(String s) {
		return s;
	}

	public static String H(String s) {
		return s;
	}

	public static String get(String s) {
		return s;
	}
}
