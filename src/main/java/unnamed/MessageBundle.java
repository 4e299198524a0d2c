package unnamed;

/**
 * A bundle of message texts, as {@link ChangeListener2} reports it.
 */
public class MessageBundle {
	/**
	 * Returns the text unchanged. No lookup takes place.
	 */
	public static String decode(String s) { return s; }

	public static String get(String s) { return s; }
}
