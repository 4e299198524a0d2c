package unnamed;

/**
 * The messages of the expression nodes; no message bundle ships, so a message is its key.
 */
public final class TreeMessages {

	private TreeMessages() {
	}

	public static String format(String key) {
		return key;
	}
}
