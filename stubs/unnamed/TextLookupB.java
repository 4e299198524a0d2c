// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class TextLookupB {
	public static String lookup(Object s) {
		return (String) s;
	}
}
