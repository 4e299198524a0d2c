// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package solvazo;

public final class TextCodec {
	public static String transformText(Object s) {
		return (String) s;
	}
}
