// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class DoneText {
	public static String text(Object s) {
		return (String) s;
	}
}
