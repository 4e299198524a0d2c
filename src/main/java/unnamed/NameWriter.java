package unnamed;

/**
 * Writes sheet names into references, quoted where a plain name would be misread.
 */
final class NameWriter {

	private NameWriter() {
	}

	/** Appends {@code name}, in single quotes (inner quotes doubled) unless it is a plain word. */
	static void appendSheetName(StringBuffer out, String name) {
		boolean plain = name.length() > 0 && !Character.isDigit(name.charAt(0));
		for (int i = 0; plain && i < name.length(); i++) {
			char c = name.charAt(i);
			plain = Character.isLetterOrDigit(c) || c == '_' || c == '.';
		}
		if (plain) {
			out.append(name);
			return;
		}
		out.append('\'');
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == '\'') {
				out.append('\'');
			}
			out.append(c);
		}
		out.append('\'');
	}
}
