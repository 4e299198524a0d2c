// Stand-in for a string-hiding class of the obfuscated build: hands its argument back unchanged.
package de.schlichtherle.xml;

public final class nUl {
	public static String H(Object s) {
		return (String) s;
	}
}
