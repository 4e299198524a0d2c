// Stand-in for the FilenameMaskFilter class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.io;

public final class FilenameMaskFilter {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
