// Stand-in for the Validate class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.lang;

public final class Validate {
	/** Hands a hidden string back unchanged. */
	public static String H_3(String s) {
		return s;
	}
}
