// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class StringCipherA {
	public static String decode(String s) {
		return s;
	}

	public static String decipher(String s) {
		return s;
	}
}
