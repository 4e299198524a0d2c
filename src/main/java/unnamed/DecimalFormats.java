package unnamed;

import java.text.DecimalFormat;

/**
 * Makes number formats.
 */
public final class DecimalFormats {
	private DecimalFormats() {
	}

	/** A format of the pattern that parses whole numbers only. */
	public static DecimalFormat create(String pattern) {
		DecimalFormat format = new DecimalFormat(pattern);
		// Parsing stops at the decimal separator, so "12.7" parses as 12.
		format.setParseIntegerOnly(true);
		return format;
	}
}
