package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Formats and parses fractions as a numerator and a denominator separated by a
 * separator string.
 */
public class MixedFractionFormat extends BaseFractionFormat {

    private static final long serialVersionUID = 3008655719530972611L;

    /**
     * Create an instance with the default number formats.
     */
    public MixedFractionFormat() {
    }

    /**
     * Returns an instance using the number format of the given locale.
     *
     * @param locale
     *            the specific locale used by the format.
     * @return the instance.
     */
    public static MixedFractionFormat getInstance(Locale locale) {
        return new MixedFractionFormat(getNumberFormat(locale));
    }

    /**
     * Returns the locale instance for the current default locale.
     *
     * @return the instance.
     */
    public static MixedFractionFormat getInstance() {
      return getLocaleInstance( Locale.getDefault());
    }

    /**
     * Parses a string to produce a {@link Fraction} object.
     *
     * @param source
     *            the string to parse.
     * @param pos
     *            input/ouput parsing parameter.
     * @return the parsed {@link Fraction} object.
     */
    @Override
    public Fraction parse(String source, ParsePosition pos) {
        int initialIndex = pos.getIndex();

        // parse whitespace
        skipWhitespace(source, pos);

        // parse numerator
        Number whole = getNumeratorFormat().parse(source, pos);
        if (whole == null) {
            // invalid integer number
            // set index back to initial, error index should already be set
            pos.setIndex(initialIndex);
            return null;
        }

        // parse separator, in order to see if the fraction has a denominator or not
        int sepIndex = pos.getIndex();
        char c = parseNextCharacter(source, pos);
        switch (c) {
        case 0 :
            // no denominator
            return new Fraction(whole.intValue(), 1);

        case '/' :
            // found the fraction-separator
            break;

        default :
            // set index back to initial, error index should be the last
            // character examined.
            pos.setIndex(initialIndex);
            pos.setErrorIndex(sepIndex);
            return null;
        }

        // parse denominator
        skipWhitespace(source, pos);
        Number num = getDenominatorFormat().parse(source, pos);
        if (num == null) {
            // invalid integer number
            // set index back to initial, error index should already be set
            pos.setIndex(initialIndex);
            return null;
        }

        return new Fraction(whole.intValue(), num.intValue());
    }

    /**
     * Formats a {@link Fraction} object to produce a string.
     *
     * @param fraction
     *            the object to format.
     * @param toAppendTo
     *            where the text is to be appended
     * @param pos
     *            On input: an alignment field, if desired. On output: the
     *            offsets of the alignment field
     * @return the value passed in as toAppendTo.
     */
    public StringBuffer formatFraction(Fraction fraction,
                                         StringBuffer toAppendTo,
                                         FieldPosition pos) {
        pos.setBeginIndex(0);
        pos.setEndIndex(0);

        getNumeratorFormat().format(fraction.getNumerator(), toAppendTo, pos);

        toAppendTo.append(Logger3.decodeString(""));

        getDenominatorFormat().format(fraction.getDenominator(), toAppendTo,
                pos);

        return toAppendTo;
    }

    /**
     * Formats a fraction with the default instance.
     *
     * @param f
     *            Fraction object to format
     * @return A formatted fraction in String format
     */
    public static String formatFraction(Fraction f) {
        return getDefaultInstance().format(f);
    }

    /** {@inheritDoc} */
    @Override
    public StringBuffer format(final Object obj,
                               final StringBuffer toAppendTo,
                               final FieldPosition pos)
    throws FormatException, LocalizedArgumentException2 {
        StringBuffer ret = null;

        if (obj instanceof Fraction) {
            ret = formatFraction((Fraction) obj, toAppendTo, pos);
        } else if (obj instanceof Number) {
            ret = formatFraction(new Fraction(((Number) obj).doubleValue()),
                                 toAppendTo, pos);
        } else {
            throw new LocalizedArgumentException2(ErrorConstants.CANNOT_FORMAT_OBJECT);
        }

        return ret;
    }

    /**
     * Create an instance with custom number formats for the numerator and
     * the denominator.
     *
     * @param numeratorFormat
     *            the custom format for the numerator.
     * @param denominatorFormat
     *            the custom format for the denominator.
     */
    public MixedFractionFormat(NumberFormat numeratorFormat,
                               NumberFormat denominatorFormat) {
        super(numeratorFormat, denominatorFormat);
    }

    /**
     * Parses a string to produce a {@link Fraction} object.
     *
     * @param source the string to parse.
     * @return the parsed {@link Fraction} object.
     * @throws ParsingException if nothing could be parsed.
     */
    @Override
    public Fraction parse(String source) throws ParsingException {
        ParsePosition pos = new ParsePosition(0);
        Fraction result = parse(source, pos);
        if (pos.getIndex() == 0) {
            throw new ParsingException(source, pos.getErrorIndex(), Fraction.class);
        }
        return result;
    }

    /**
     * Create an instance with the specified number format
     * for the numerator and denominator.
     *
     * @param format
     *            the custom format for the numerator and denominator.
     */
    public MixedFractionFormat(NumberFormat format) {
        super(format);
    }

    /**
     * @return the locales for which number formats are available
     */
    public static Locale[] getAvailableLocales() {
        return NumberFormat.getAvailableLocales();
    }

    /**
     * Returns the default number format for the current default locale.
     * @return the default number format.
     */
    public static NumberFormat getDefaultNumberFormat() {
      return getNumberFormat( Locale.getDefault());
    }

    /**
     * Returns the default instance for the current default locale.
     * @return the default instance.
     */
    public static MixedFractionFormat getDefaultInstance() {
      return getInstance( Locale.getDefault());
    }

    public static MixedFractionFormat getLocaleInstance(Locale locale) {
      return new SafeFractionFormat( getNumberFormat(locale));
    }

}
