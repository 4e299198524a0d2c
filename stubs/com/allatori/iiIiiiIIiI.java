// Stand-in for the obfuscator tools' filter run: copies a text line by line through a filter.
package com.allatori;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;

public final class iiIiiiIIiI {
	public static void IIiIIIIIIi(BufferedReader in, IiiIIIIIii filter, PrintWriter out) throws IOException {
		String line;
		while ((line = in.readLine()) != null) {
			out.println(filter.apply(line));
		}
	}
}
