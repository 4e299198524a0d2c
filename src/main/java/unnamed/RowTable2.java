package unnamed;

/**
 * Texts of the math classes.
 */
public class RowTable2 {
	public static String decode(String s) {
		// Returns its argument unchanged; null gives null.
		return s;
	}
}
