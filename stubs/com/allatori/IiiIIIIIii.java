// Stand-in for the obfuscator tools' renaming filter: old names and their new names, applied to the names in a text.
package com.allatori;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IiiIIIIIii {
	private static final Pattern NAME = Pattern.compile("[\\p{L}_$][\\p{L}\\p{N}_$]*(\\.[\\p{L}_$][\\p{L}\\p{N}_$]*)*");
	final Map<String, String> names = new LinkedHashMap<>();

	/** The line with each name that the filter knows replaced by its new name. */
	public String apply(String line) {
		Matcher m = NAME.matcher(line);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(sb, Matcher.quoteReplacement(rename(m.group().split("\\."))));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	// the longest known leading part of a dotted name, then each further part on its own
	private String rename(String[] parts) {
		for (int i = parts.length; i > 0; i--) {
			String known = names.get(String.join(".", java.util.Arrays.copyOfRange(parts, 0, i)));
			if (known != null || i == 1) {
				StringBuilder sb = new StringBuilder(known != null ? known : names.getOrDefault(parts[0], parts[0]));
				for (int j = i; j < parts.length; j++) {
					sb.append('.').append(names.getOrDefault(parts[j], parts[j]));
				}
				return sb.toString();
			}
		}
		return "";
	}
}
