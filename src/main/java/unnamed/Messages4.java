package unnamed;

/**
 * Texts of the math classes.
 */
public class Messages4 {
	public static String decode(String s) {
		return s;
	}
}
