// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class StringUnmasker {
	public static String unmask(Object s) {
		return (String) s;
	}
}
