package unnamed;

/**
 * Thrown when the token scanner meets a character that starts no token.
 */
public class Captions extends Error {
	/** the reason: the scanner met an error in its input */
	public static final int LEXICAL_ERROR = 0;

	private final int errorCode;

	public Captions(String message, int reason) {
		super(message);
		errorCode = reason;
	}

	public Captions(boolean eofSeen, int lexState, int errorLine, int errorColumn, String errorAfter, char curChar,
			int reason) {
		// The message is "line:column char after", with <EOF> in place of the char at end of
		// input, as in "3:7 # foo".
		this(errorLine + ":" + errorColumn + " " + (eofSeen ? "<EOF>" : String.valueOf(curChar)) + " " + errorAfter, reason);
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * These methods only cast or return the argument: null passes, and a non-String throws
	 * ClassCastException.
	 */
	public static String decode(Object s) {
		return (String) s;
	}

	public static String decodeCaption(Object s) {
		return (String) s;
	}

	public static String text(String s) {
		return s;
	}
}
