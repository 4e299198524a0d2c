/*
 * Formats and parses complex numbers as text: a real part, then a separator and the imaginary
 * magnitude, then a suffix. Each instance holds a suffix and two NumberFormat objects, all fixed
 * at construction. The constructors that take a suffix reject a null or empty one; the others
 * store an empty suffix. The instance format overloads taking a Complex, Double or Object all
 * delegate to format(Complex, StringBuffer, FieldPosition). Parsing goes through parse(String,
 * ParsePosition), which signals most failures by restoring the start index and returning null;
 * parse(String) turns a zero index into an exception.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.CIELabColorConverter;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

public class Indent
{
    /**
     * Suffix stored by every constructor that is not given one; with it, format appends nothing
     * after the imaginary digits.
     */
    private static final String EMPTY_SUFFIX = "";
    private final String suffix;
    /**
     * Only formatAbs reads this, so it formats just the imaginary magnitude.
     */
    private final NumberFormat positiveFormat;
    /**
     * Formats the real part in format and reads both the real and imaginary numbers in parse.
     */
    private final NumberFormat negativeFormat;

    public Complex parse(String sourceString)
            throws EvaluationException2
    {
        ParsePosition pos = new ParsePosition(0);
        Complex result = parse(sourceString, pos);
        // Failure is judged only by the index still being 0, so parsing here always starts at
        // position 0.
        if (pos.getIndex() == 0) {
            // After a bad separator the error index points just past the real part; otherwise it
            // is whatever the ParsePosition holds, -1 by default.
            throw new EvaluationException2(sourceString, pos.getErrorIndex(), Complex.class);
        }

        return result;
    }

    public String getSuffix()
    {
        return this.suffix;
    }

    public NumberFormat getPositiveFormat() {
        return this.positiveFormat;
    }

    public NumberFormat getNegativeFormat() {
        return this.negativeFormat;
    }

    public Indent(NumberFormat format)
            throws NullArgumentException
    {
        if (format == null) {
            throw new NullArgumentException(ErrorConstants.NULL_POSITIVE_FORMAT);
        }

        this.suffix = EMPTY_SUFFIX;
        this.positiveFormat = format;
        this.negativeFormat = format;
    }

    /**
     * Note the argument order, negative format before positive. Checks run in this order: null
     * suffix, empty suffix, positive format, negative format. The first failing check decides
     * which exception is thrown.
     */
    public Indent(String suffix, NumberFormat negativeFormat, NumberFormat positiveFormat)
            throws NullArgumentException, EmptyInputException
    {
        if (suffix == null) {
            throw new NullArgumentException();
        }

        if (suffix.length() == 0) {
            throw new EmptyInputException();
        }

        if (positiveFormat == null) {
            throw new NullArgumentException(ErrorConstants.NULL_POSITIVE_FORMAT);
        }

        if (negativeFormat == null) {
            throw new NullArgumentException(ErrorConstants.NULL_NEGATIVE_FORMAT);
        }

        this.suffix = suffix;
        this.positiveFormat = positiveFormat;
        this.negativeFormat = negativeFormat;
    }

    public Indent(String suffix, NumberFormat format)
            throws NullArgumentException, EmptyInputException
    {
        // The one format fills both the negative and the positive role.
        this(suffix, format, format);
    }

    /**
     * The only constructor that declares no exceptions; NumberFormatHelper.defaultFormat serves
     * both roles.
     */
    public Indent() {
        this.suffix = EMPTY_SUFFIX;
        this.positiveFormat = NumberFormatHelper.defaultFormat();
        this.negativeFormat = this.positiveFormat;
    }

    /**
     * Argument order is negative first, then positive; the suffix stays empty.
     */
    public Indent(NumberFormat negativeFormat, NumberFormat positiveFormat) throws NullArgumentException
    {
        if (positiveFormat == null) {
            throw new NullArgumentException(ErrorConstants.NULL_POSITIVE_FORMAT);
        }

        if (negativeFormat == null) {
            throw new NullArgumentException(ErrorConstants.NULL_NEGATIVE_FORMAT);
        }

        this.suffix = EMPTY_SUFFIX;
        this.positiveFormat = positiveFormat;
        this.negativeFormat = negativeFormat;
    }

    public Indent(String suffix)
            throws NullArgumentException, EmptyInputException
    {
        this(suffix, NumberFormatHelper.defaultFormat());
    }

    public static Indent ofDefault() {
        return of(Locale.getDefault());
    }

    public static Indent of(String suffix, Locale locale)
            throws NullArgumentException, EmptyInputException
    {
        NumberFormat format = NumberFormatHelper.formatFor(locale);
        return new Indent(suffix, format);
    }

    public static Indent of(Locale locale) {
        // The locale's format from NumberFormatHelper.formatFor fills both roles, with an empty
        // suffix.
        NumberFormat format = NumberFormatHelper.formatFor(locale);
        return new Indent(format);
    }

    public static Locale[] getLocales()
    {
        return NumberFormat.getAvailableLocales();
    }

    public static String wrap(Object s)
    {
        // A non-String argument throws ClassCastException; null comes back as null.
        return (String) s;
    }

    public static String text(String s)
    {
        return s;
    }

    public static String format(Object s)
    {
        return (String) s;
    }

    // Decodes a string masked with two alternating XOR keys, walking back from the last character.
    public static String decode(Object encoded)
    {
        int spareKey = 2 << 3 ^ 2;
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3 ^ 5;
        int pos = length - 1;
        int firstKey = 3 << 3 ^ (2 ^ 5);
        // Walks from the last index down, two positions per pass. The last character and every
        // second one before it use firstKey; the others use secondKey. For a three-character
        // input, indices 2 and 0 get firstKey and index 1 gets secondKey. Empty input skips the
        // loop and gives an empty string.
        while (pos >= 0) {
            chars[pos] = (char) (text.charAt(pos) ^ firstKey);
            pos--;
            // Taken when the length is odd, because index 0 has just been written with firstKey.
            if (pos < 0) {
                break;
            }
            chars[pos] = (char) (text.charAt(pos) ^ secondKey);
            pos--;
        }
        return new String(chars);
    }

    public String format(Complex number)
    {
        return format(number, new StringBuffer(), new FieldPosition(0)).toString();
    }

    public String format(Double number)
    {
        // Treated as a complex number with zero imaginary part, so only the real part is written.
        // A null argument fails on unboxing.
        return format(new Complex(number.doubleValue(), 0.0D), new StringBuffer(), new FieldPosition(0)).toString();
    }

    private StringBuffer formatAbs(double number, StringBuffer result, FieldPosition fieldPosition)
    {
        // The caller's FieldPosition is reset, so only this magnitude's span is tracked.
        fieldPosition.setBeginIndex(0);
        fieldPosition.setEndIndex(0);
        NumberFormatHelper.formatDouble(number, getPositiveFormat(), result, fieldPosition);
        // If the output equals the text from CharWidthTable.unscramble(""), the buffer is emptied
        // and the magnitude contributes nothing.
        if (result.toString().equals(CharWidthTable.unscramble("")))
        {
            result.setLength(0);
        }
        return result;
    }

    /**
     * Expected input is optional whitespace, a real number, then either the end or a '+' or '-'
     * separator, whitespace, an imaginary number and the suffix. With suffix "i", the input "3-4i"
     * gives real 3, cFactor -1 and imaginary 4, so the result is 3 - 4i.
     */
    public Complex parse(String sourceString, ParsePosition pos)
    {
        int initialIndex = pos.getIndex();
        NumberFormatHelper.skipWhitespace(sourceString, pos);
        Number real = NumberFormatHelper.parseNumber(sourceString, getNegativeFormat(), pos);
        if (real == null) {
            pos.setIndex(initialIndex);
            return null;
        }
        // Saved before nextChar moves the index, so an unexpected separator is reported at the
        // position just after the real part.
        int errorIndex = pos.getIndex();
        char plus = NumberFormatHelper.nextChar(sourceString, pos);
        int cFactor = 0;
        switch (plus) {
            case '+':
                cFactor = 1;
                break;
            case '-':
                cFactor = -1;
                break;
            // A zero char from nextChar ends parsing with a real-only value.
            case '\000':
                return new Complex(real.doubleValue(), 0.0D);
            default:
                pos.setIndex(initialIndex);
                pos.setErrorIndex(errorIndex);
                return null;
        }

        NumberFormatHelper.skipWhitespace(sourceString, pos);
        Number imaginary = NumberFormatHelper.parseNumber(sourceString, getNegativeFormat(), pos);
        if (imaginary == null) {
            pos.setIndex(initialIndex);
            return null;
        }

        if (!NumberFormatHelper.matchString(sourceString, getSuffix(), pos)) {
            return null;
        }

        // cFactor applies the separator's sign. If negativeFormat also reads a leading minus, "-"
        // followed by -4 yields +4.
        return new Complex(real.doubleValue(), imaginary.doubleValue() * cFactor);
    }

    /**
     * The real part is always written. The separator, magnitude and suffix are added only for a
     * negative, positive or NaN imaginary part. A zero imaginary of either sign, such as -0.0,
     * gives the real part alone.
     */
    public StringBuffer format(Complex number, StringBuffer result, FieldPosition fieldPosition)
    {
        fieldPosition.setBeginIndex(0);
        fieldPosition.setEndIndex(0);

        double real = number.getReal();
        NumberFormatHelper.formatDouble(real, getNegativeFormat(), result, fieldPosition);

        double imaginary = number.getImaginary();
        if (imaginary < 0.0D) {
            result.append(CharWidthTable.unscramble(""));

            // formatAbs receives the negated value, so the magnitude it writes is non-negative and
            // the text appended just before separates it from the real part.
            StringBuffer absStringBuffer = formatAbs(-imaginary, new StringBuffer(), fieldPosition);
            result.append(absStringBuffer);

            result.append(getSuffix());
        } else if ((imaginary > 0.0D) || (Double.isNaN(imaginary))) {
            result.append(CIELabColorConverter.H(""));

            StringBuffer absStringBuffer = formatAbs(imaginary, new StringBuffer(), fieldPosition);
            result.append(absStringBuffer);

            result.append(getSuffix());
        }

        return result;
    }

    public StringBuffer format(Object obj, StringBuffer result, FieldPosition fieldPosition)
            throws LocalizedArgumentException2
    {
        StringBuffer ret = null;

        if ((obj instanceof Complex)) {
            ret = format((Complex)obj, result, fieldPosition);
        }
        else if ((obj instanceof Number)) {
            // Any Number is widened to double and treated as a purely real value.
            ret = format(new Complex(((Number)obj).doubleValue(), 0.0D), result, fieldPosition);
        }
        else {
            throw new LocalizedArgumentException2(ErrorConstants.UNSUPPORTED_OBJECT_TYPE, obj.getClass().getName());
        }

        return ret;
    }
}
