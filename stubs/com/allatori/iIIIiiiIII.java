// Stand-in for the obfuscator tools' error reporter: prints a message on the error stream.
package com.allatori;

public final class iIIIiiiIII {
	public static void iIIIIIIIiI(String message) {
		System.err.println(message);
	}
}
