package unnamed;

import java.io.Serializable;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Base of the fraction formats: a format for the numerator and one for the denominator, and the
 * parsing steps they share.
 */
public abstract class BaseFractionFormat implements Serializable {
	private static final long serialVersionUID = 1L;
	private final NumberFormat numeratorFormat;
	private final NumberFormat denominatorFormat;

	protected BaseFractionFormat() {
		// The default locale is read once, at construction.
		this(getDefaultNumberFormat(Locale.getDefault()));
	}

	protected BaseFractionFormat(NumberFormat format) {
		// The denominator gets a clone so changing one format leaves the other as it was.
		this(format, (NumberFormat) format.clone());
	}

	protected BaseFractionFormat(NumberFormat numeratorFormat, NumberFormat denominatorFormat) {
		this.numeratorFormat = numeratorFormat;
		this.denominatorFormat = denominatorFormat;
	}

	/** A format of whole numbers for the locale. */
	public static NumberFormat getDefaultNumberFormat(Locale locale) {
		NumberFormat nf = NumberFormat.getNumberInstance(locale);
		// No fraction digits, so 2.6 formats as 3 under the default half-even rounding.
		nf.setMaximumFractionDigits(0);
		// Parsing stops at the decimal separator: "2.5" yields 2.
		nf.setParseIntegerOnly(true);
		return nf;
	}

	public static NumberFormat getNumberFormat(Locale locale) {
		return getDefaultNumberFormat(locale);
	}

	public NumberFormat getNumeratorFormat() {
		return numeratorFormat;
	}

	public NumberFormat getDenominatorFormat() {
		return denominatorFormat;
	}

	protected static void skipWhitespace(String source, ParsePosition pos) {
		// Moves pos past the white space; nothing is returned.
		NumberFormatHelper.skipWhitespace(source, pos);
	}

	protected static void parseAndIgnoreWhitespace(String source, ParsePosition pos) {
		skipWhitespace(source, pos);
	}

	/** The next character that is not white space, or 0 at the end. */
	protected static char parseNextCharacter(String source, ParsePosition pos) {
		return NumberFormatHelper.nextChar(source, pos);
	}

	public abstract StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) throws FormatException;

	/** The object as text. */
	public String format(Object obj) {
		try {
			return format(obj, new StringBuffer(), new FieldPosition(0)).toString();
		} catch (FormatException e) {
			// Wraps FormatException as the cause so this form throws only unchecked exceptions.
			throw new IllegalArgumentException(e);
		}
	}

	public abstract Number parse(String source, ParsePosition pos);

	public abstract Number parse(String source) throws ParseException;
}
