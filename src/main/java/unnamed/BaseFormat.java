package unnamed;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * Formats values by a format pattern.
 */
public abstract class BaseFormat {

	static final Logger LOGGER = Logger.getLogger(BaseFormat.class.getName());

	/** The pattern this format was made from. */
	protected final String format;

	/** The locale numbers are written in. */
	protected final Locale locale = Locale.getDefault();

	/**
	 * The default locale is read as this runs, so later changes to it leave this format as it was.
	 */
	protected BaseFormat(String format) {
		this.format = format;
	}

	/** Appends {@code value} formatted by the pattern. */
	public abstract void format(StringBuffer sb, Object value);

	/** Appends {@code value} in the plain form, for values the pattern does not take. */
	public abstract void formatNumber(StringBuffer sb, Object value);

	public String format(Object value) {
		StringBuffer sb = new StringBuffer();
		// Each call uses a fresh buffer.
		format(sb, value);
		return sb.toString();
	}

	public String formatRejected(Object value) {
		StringBuffer sb = new StringBuffer();
		// Uses the plain form, bypassing the pattern.
		formatNumber(sb, value);
		return sb.toString();
	}

	static String quote(String s) {
		// Only adds the quotes; quotes inside s are not escaped.
		return '"' + s + '"';
	}
}
