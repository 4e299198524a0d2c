package unnamed;

/**
 * A value to rank; and literal texts of the tokens.
 */
public class TokenLiterals {
	/**
	 * The number ranked by, fixed at construction.
	 */
	private final double value;

	public TokenLiterals(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	/**
	 * This and the other static methods return their argument unchanged.
	 */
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
