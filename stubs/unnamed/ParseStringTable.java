// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class ParseStringTable {
	public static String decode(Object s) {
		return (String) s;
	}
	public static String message(Object s) {
		return (String) s;
	}
	public static String parse(Object s) {
		return (String) s;
	}
}
