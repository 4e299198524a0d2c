// Stand-in for the StringUtil class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.lang;

public final class StringUtil {
	/** Hands a hidden string back unchanged. */
	public static String K(Object s) {
		return String.valueOf(s);
	}
}
