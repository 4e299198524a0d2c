package unnamed;

/**
 * Reads the image data of an image directory; {@link #decode} hands back the string it is given.
 */
public interface Decoder {
	/**
	 * Returns s unchanged, null included; nothing is decoded here.
	 */
	static String decode(String s) {
		return s;
	}
}
