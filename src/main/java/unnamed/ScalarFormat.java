package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;

/** Writes a {@link Scalar} in braces, its value in a number format. */
public class ScalarFormat {

	private final NumberFormat format;

	public ScalarFormat(final NumberFormat format) {
		this.format = format;
	}

	/** @return a format with the default number format */
	public static ScalarFormat getInstance() {
		// Each call builds a new format.
		return new ScalarFormat(NumberFormatHelper.defaultFormat());
	}

	public String format(final Scalar scalar) {
		final StringBuffer sb = new StringBuffer("{");
		// The value's text goes between the braces, and nothing else is added.
		NumberFormatHelper.formatDouble(scalar.getValue(), format, sb, new FieldPosition(0));
		return sb.append('}').toString();
	}
}
