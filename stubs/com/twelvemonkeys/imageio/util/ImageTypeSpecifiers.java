// Stand-in for the ImageTypeSpecifiers class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.imageio.util;

public final class ImageTypeSpecifiers {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
