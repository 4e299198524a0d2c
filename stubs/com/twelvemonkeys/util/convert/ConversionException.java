// Stand-in for the ConversionException class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.util.convert;

public final class ConversionException {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
