// Stand-in for the obfuscator tools' filter reader: each line holds an old and a new name, apart by blanks.
package com.allatori;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public final class iiIiiiIiII {
	public static IiiIIIIIii IIiIIIIIIi(Reader source) throws IOException {
		IiiIIIIIii filter = new IiiIIIIIii();
		try (BufferedReader in = new BufferedReader(source)) {
			String line;
			while ((line = in.readLine()) != null) {
				String[] pair = line.trim().split("\\s+");
				if (pair.length == 2) {
					filter.names.put(pair[0], pair[1]);
				}
			}
		}
		return filter;
	}
}
