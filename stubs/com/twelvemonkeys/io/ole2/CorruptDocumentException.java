// Stand-in for the CorruptDocumentException class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.io.ole2;

public final class CorruptDocumentException {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
