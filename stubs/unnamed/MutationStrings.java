// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class MutationStrings {
	public static String xorSwapChars(Object s) {
		return (String) s;
	}
}
