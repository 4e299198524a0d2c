// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package solvazo;

public final class MessageStrings {
	public static String decode(Object s) {
		return (String) s;
	}
	public static String get(Object s) {
		return (String) s;
	}
}
