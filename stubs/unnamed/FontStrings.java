// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class FontStrings {
	public static String H(Object s) {
		return (String) s;
	}
}
