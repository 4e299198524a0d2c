// Stand-in for the FilterIterator class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.util;

public final class FilterIterator {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
