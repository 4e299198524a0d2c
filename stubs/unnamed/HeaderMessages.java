// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class HeaderMessages {
	public static String get(Object s) {
		return (String) s;
	}
}
