// Stand-in for the ProviderInfo class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.imageio.spi;

public final class ProviderInfo {
	/** Hands a hidden string back unchanged. */
	public static String H(String s) {
		return s;
	}
}
