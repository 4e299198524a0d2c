// Stand-in for the obfuscator tools' usage text: the program name and the settings argument.
package com.allatori;

public final class iiiIIIIIii {
	public static String iIiiIIIiII() {
		return "CommandLineMain ";
	}

	public static String IIiIIIIIIi() {
		return " SETTINGS";
	}
}
