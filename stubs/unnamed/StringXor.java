// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class StringXor {
	public static String xorString(Object s) {
		return (String) s;
	}
}
