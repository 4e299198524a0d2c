/*
 * Builds an operating-system command as an executable plus arguments. Each part is quoted when it
 * is stored, and ${name} placeholders are expanded only when the parts are read, so
 * setSubstitutions may be called before or after the parts are added. getCommandline puts the
 * expanded executable first and the expanded arguments after it.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An executable and its arguments; {@code ${name}} in them is replaced from the substitution map.
 */
public class CommandLine {
	private final String executable;
	private final List<String> arguments = new ArrayList<>();
	private final boolean quoted;
	private Map<String, ?> substitutions;

	public CommandLine(String executable) {
		// Both kinds of slash become the platform separator before quoting.
		this.executable = quote(executable.replace('/', File.separatorChar).replace('\\', File.separatorChar));
		this.quoted = false;
	}

	public CommandLine(File executable) {
		this.executable = quote(executable.getAbsolutePath());
		this.quoted = true;
	}

	public String getCommandString() {
		return expand(executable);
	}

	/** True when the executable was given as a file. */
	public boolean isQuoted() {
		return quoted;
	}

	public CommandLine addArgument(String argument) {
		if (argument != null) {
			arguments.add(quote(argument));
		}
		return this;
	}

	public CommandLine addArguments(String[] args) {
		for (String a : args) {
			addArgument(a);
		}
		return this;
	}

	public String[] getArguments() {
		String[] result = new String[arguments.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = expand(arguments.get(i));
		}
		return result;
	}

	public void setSubstitutions(Map<String, ?> map) {
		this.substitutions = map;
	}

	/** The executable followed by the arguments. */
	public String[] getCommandline() {
		String[] args = getArguments();
		String[] result = new String[args.length + 1];
		result[0] = getCommandString();
		System.arraycopy(args, 0, result, 1, args.length);
		return result;
	}

	public String toString() {
		return String.join(" ", getCommandline());
	}

	// wraps an argument holding blanks in quotes, unless it is quoted already
	private static String quote(String s) {
		String t = s.trim();
		// A trimmed text that already starts and ends with the same quote mark is returned
		// unchanged.
		if (t.length() > 1 && (t.startsWith("\"") && t.endsWith("\"") || t.startsWith("'") && t.endsWith("'"))) {
			return t;
		}
		// A text holding a double quote is wrapped in single quotes, so say "hi" becomes 'say
		// "hi"'; a text holding both kinds of quote is rejected.
		if (t.indexOf('"') >= 0) {
			if (t.indexOf('\'') >= 0) {
				throw new IllegalArgumentException(t);
			}
			return "'" + t + "'";
		}
		// A text with a blank is wrapped in double quotes, so a b becomes "a b". Values
		// substituted later are not quoted.
		return t.indexOf(' ') >= 0 ? "\"" + t + "\"" : t;
	}

	private String expand(String s) {
		if (substitutions == null) {
			return s;
		}
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < s.length()) {
			// For "${dir}/x" where dir maps to a File, the placeholder becomes the file's absolute
			// path. An unknown name stays as ${dir}, and an unclosed ${ is copied as it stands.
			int start = s.indexOf("${", i);
			int end = start < 0 ? -1 : s.indexOf('}', start);
			if (end < 0) {
				sb.append(s, i, s.length());
				break;
			}
			String name = s.substring(start + 2, end);
			Object value = substitutions.get(name);
			sb.append(s, i, start).append(value instanceof File ? ((File) value).getAbsolutePath() : value != null ? value.toString() : s.substring(start, end + 1));
			i = end + 1;
		}
		return sb.toString();
	}
}
