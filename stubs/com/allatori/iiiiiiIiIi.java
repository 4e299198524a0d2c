// Stand-in for the obfuscator tools' banner: the title and version that the jar's manifest gives, else a blank.
package com.allatori;

public class iiiiiiIiIi {
	public static String IIiIIIIIIi() {
		Package p = iiiiiiIiIi.class.getPackage();
		String title = p == null ? null : p.getImplementationTitle();
		return title == null ? "" : title + " " + p.getImplementationVersion();
	}
}
