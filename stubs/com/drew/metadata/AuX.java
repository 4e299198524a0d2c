// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package com.drew.metadata;

public final class AuX {
	public static String H(Object s) {
		return (String) s;
	}
}
