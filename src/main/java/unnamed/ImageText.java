package unnamed;

/**
 * Image texts; also the tag a {@link DirectoryEntry} belongs to.
 */
public class ImageText {
	/**
	 * Each method returns the text unchanged.
	 */
	public static String decode(String s) { return s; }

	public static String decodeString(String s) { return s; }

	public static String get(String s) { return s; }
}
