// Stand-in for a string-hiding class of the obfuscator's own tools: hands its argument back unchanged.
package com.allatori;

public final class iIiiIIiiII {
	public static String IIiIIIIIIi(Object s) {
		return (String) s;
	}
}
