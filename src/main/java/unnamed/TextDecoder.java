package unnamed;

/**
 * A decoder of text; its static methods hand a string back unchanged.
 */
public interface TextDecoder {

	/**
	 * All three return their argument as it is, null included.
	 */
	static String decode(String s) {
		return s;
	}

	static String decodeString(String s) {
		return s;
	}

	static String decodeText(String s) {
		return s;
	}
}
