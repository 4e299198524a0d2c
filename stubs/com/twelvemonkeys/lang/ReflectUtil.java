// Stand-in for the ReflectUtil class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.lang;

public final class ReflectUtil {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
