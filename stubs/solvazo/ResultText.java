// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package solvazo;

public final class ResultText {
	public static String decode(Object s) {
		return (String) s;
	}
}
