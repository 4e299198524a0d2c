// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class MessageText2 {
	public static String decodeText(Object s) {
		return (String) s;
	}
}
