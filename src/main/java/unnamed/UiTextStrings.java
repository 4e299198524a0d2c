package unnamed;

/** Texts of the image codecs; {@link #decode} hands back the string it is given. */
public class UiTextStrings {
	/**
	 * Returns the string as given; nothing is looked up.
	 */
	public static String decode(String s) {
		return s;
	}
}
