// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class FilterMessages {
	public static String toStringValue(Object s) {
		return (String) s;
	}
}
