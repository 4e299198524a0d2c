// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package solvazo;

public final class TextTable {
	public static String decode(String s) {
		return s;
	}
}
