// Stand-in for the EncoderStream class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.io.enc;

public final class EncoderStream {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
