package unnamed;

/**
 * The kinds of cell format, each with the format that does its work; a kind tells which characters
 * of a pattern's literal text must be quoted for that format.
 */
public enum FormatOptions2 {

	/** Numbers in their plain form. */
	DEFAULT {
		@Override
		public BaseFormat createFormat(String pattern) {
			// Ignores the pattern.
			return new NumberFormatter();
		}
	},
	NUMBER {
		@Override
		public BaseFormat createFormat(String pattern) {
			return new NumberFormatParser(pattern);
		}
	},
	DATE {
		/** Letters and quotes are pattern characters of a date format. */
		@Override
		public boolean isSpecial(char c) {
			return c == '\'' || (c <= '\u007f' && Character.isLetter(c));
		}

		@Override
		public BaseFormat createFormat(String pattern) {
			return new ExcelDateFormat(pattern);
		}
	},
	/** Elapsed time ([h]:mm:ss). */
	BRACKETED {
		@Override
		public BaseFormat createFormat(String pattern) {
			return new ReplacementContext(pattern);
		}
	},
	TEXT {
		@Override
		public BaseFormat createFormat(String pattern) {
			return new ReplacementSource(pattern);
		}
	};

	/**
	 * By default, no character needs quoting.
	 */
	public boolean isSpecial(char c) {
		return false;
	}

	public abstract BaseFormat createFormat(String pattern);
}
