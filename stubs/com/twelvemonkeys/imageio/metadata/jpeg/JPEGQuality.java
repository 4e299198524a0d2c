// Stand-in for the JPEGQuality class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.imageio.metadata.jpeg;

public final class JPEGQuality {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
