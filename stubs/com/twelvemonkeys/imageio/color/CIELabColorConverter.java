// Stand-in for the CIELabColorConverter class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.imageio.color;

public final class CIELabColorConverter {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
