package unnamed;

/**
 * Thrown when text does not follow the grammar it is parsed by.
 */
public class ParseException2 extends Exception {

	public ParseException2() {
	}

	public ParseException2(String message) {
		super(message);
	}

	/**
	 * The token after {@code current} was none of the expected sequences; the message names it,
	 * where it stands, and the expected tokens by their images.
	 */
	public ParseException2(Node2 current, int[][] expected, String[] tokenImage) {
		// current.next is the token that failed, not current itself.
		super(message(current.next, expected, tokenImage));
	}

	private static String message(Node2 found, int[][] expected, String[] tokenImage) {
		StringBuilder sb = new StringBuilder();
		// Without a token, the message lists only the expected sequences.
		if (found != null) {
			sb.append('"').append(found.text).append("\" ").append(found.beginLine).append(':').append(found.beginColumn);
		}
		for (int[] sequence : expected) {
			// ' | ' separates the alternatives, with none before the first.
			sb.append(sb.length() > 0 ? " | " : "");
			for (int kind : sequence) {
				sb.append(tokenImage[kind]).append(' ');
			}
		}
		// trim drops the space after the last token image.
		return sb.toString().trim();
	}

	public static String decode(String s) {
		return s;
	}

	public static String decode(Object s) {
		// Any argument that is not a String throws ClassCastException.
		return (String) s;
	}
}
