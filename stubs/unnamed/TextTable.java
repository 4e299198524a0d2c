// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class TextTable {
	public static String decode(String s) {
		return s;
	}
	public static String lookup(String s) {
		return s;
	}
	public static String text(String s) {
		return s;
	}
	public static String unscramble(String s) {
		return s;
	}
}
