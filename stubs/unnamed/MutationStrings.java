// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class MutationStrings {
	public static String xorSwapChars(String s) {
		return s;
	}
}
