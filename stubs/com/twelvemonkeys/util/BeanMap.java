// Stand-in for the BeanMap class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.util;

public final class BeanMap {
	/** Hands a hidden string back unchanged. */
	public static String M(String s) {
		return s;
	}
}
