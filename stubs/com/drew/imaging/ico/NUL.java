// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package com.drew.imaging.ico;

public final class NUL {
	public static String H(Object s) {
		return (String) s;
	}
}
