// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package unnamed;

public final class ProjectData {
	public static String decode(Object s) {
		return (String) s;
	}
}
