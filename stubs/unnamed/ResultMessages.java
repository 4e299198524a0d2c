// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class ResultMessages {
	public static String toStringValue(Object s) {
		return (String) s;
	}
}
