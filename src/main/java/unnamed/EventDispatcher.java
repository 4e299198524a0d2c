package unnamed;

/**
 * Hands signals on to their targets.
 */
public final class EventDispatcher {

	private EventDispatcher() {
	}

	/**
	 * Both methods return their text unchanged.
	 */
	public static String decode(String s) { return s; }

	public static String decodeString(String s) { return s; }
}
