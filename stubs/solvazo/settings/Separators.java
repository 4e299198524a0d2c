// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package solvazo.settings;

public final class Separators {
	public static String decode(String s) {
		return s;
	}
	public static String get(String s) {
		return s;
	}
}
