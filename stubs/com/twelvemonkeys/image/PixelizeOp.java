// Stand-in for the PixelizeOp class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.image;

public final class PixelizeOp {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
