// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package solvazo;

public final class MessageText {
	public static String decode(Object s) {
		return (String) s;
	}
	public static String decodeString(Object s) {
		return (String) s;
	}
	public static String get(Object s) {
		return (String) s;
	}
	public static String text(Object s) {
		return (String) s;
	}
	public static String toStringValue(Object s) {
		return (String) s;
	}
}
