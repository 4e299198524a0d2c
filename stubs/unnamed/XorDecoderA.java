// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class XorDecoderA {
	public static String xorDecode(Object s) {
		return (String) s;
	}
}
