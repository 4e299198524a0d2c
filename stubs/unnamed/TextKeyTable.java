// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class TextKeyTable {
	public static String decode(Object s) {
		return (String) s;
	}
	public static String H(Object s) {
		return (String) s;
	}
	public static String text(Object s) {
		return (String) s;
	}
}
