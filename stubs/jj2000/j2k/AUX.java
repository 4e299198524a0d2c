// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package jj2000.j2k;

public final class AUX {
	public static String H(Object s) {
		return (String) s;
	}
}
