// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class ArcSegment {
	public static String unscramble(Object s) {
		return (String) s;
	}
}
