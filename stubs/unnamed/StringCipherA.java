// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class StringCipherA {
	public static String decode(Object s) {
		return (String) s;
	}

	public static String decipher(Object s) {
		return (String) s;
	}
}
