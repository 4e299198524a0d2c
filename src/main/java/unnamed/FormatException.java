package unnamed;

/**
 * Thrown when input is not in the expected format.
 */
public class FormatException extends Exception {
	public FormatException(String message) {
		super(message);
	}

	/**
	 * Both helpers below return their argument unchanged.
	 */
	public static String unscramble(String s) { return s; }

	public static String text(String s) { return s; }
}
