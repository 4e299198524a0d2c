// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class CodecStrings {
	public static String H(String s) {
		return s;
	}
	public static String decode(Object s) {
		return (String) s;
	}
	public static String get(String s) {
		return s;
	}
}
