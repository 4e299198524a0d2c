// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package solvazo.photo;

public final class PhotoText {
	public static String decode(String s) {
		return s;
	}
}
