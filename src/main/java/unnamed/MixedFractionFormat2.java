package unnamed;

import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Formats rational numbers (fractions) in the mixed fraction style, with the whole number written before the proper fraction.
 * <p>
 * This class provides formatting and parsing function for common mixed fractions. When parsing, the numerator and denominator
 * are separated with a <i>"/"</i> character and the lead integer (the whole number) is a separate entity.
 */
public class MixedFractionFormat2 extends FractionFormat {

    private static final long serialVersionUID = -6337346779577272307L;

    /**
     * The format used for the whole number.
     */
    private NumberFormat wholeFormat;

    /**
     * Create a mixed format instance with the default number format as the whole, numerator and denominator formats.
     */
    public MixedFractionFormat2() {
        this(getDefaultNumberFormat(Locale.getDefault()));
    }

    /**
     * Create a mixed format instance that uses the given format for the whole number and copies of it for the numerator
     * and denominator.
     *
     * @param wholeFormat     the format to use for the whole number
     */
    public MixedFractionFormat2(final NumberFormat wholeFormat) {
        // Clones, so later changes to one format don't reach the other two.
        this(wholeFormat, (NumberFormat) wholeFormat.clone(), (NumberFormat) wholeFormat.clone());
    }

    /**
     * Create a mixed format instance with the specified whole, numerator and denominator formats.
     *
     * @param wholeFormat       the format to use for the whole number
     * @param numeratorFormat   the format to use for the numerator
     * @param denominatorFormat the format to use for the denominator
     * @throws NullArgumentException if {@code wholeFormat} is {@code null}
     */
    public MixedFractionFormat2(final NumberFormat wholeFormat, final NumberFormat numeratorFormat,
            final NumberFormat denominatorFormat) {
        super(numeratorFormat, denominatorFormat);
        // Through the setter, so a null whole format throws NullArgumentException.
        setWholeFormat(wholeFormat);
    }

    /**
     * Access the whole format.
     *
     * @return the whole format.
     */
    public NumberFormat getWholeFormat() {
        return wholeFormat;
    }

    /**
     * Set the whole format.
     *
     * @param wholeFormat the whole format
     * @throws NullArgumentException if {@code wholeFormat} is {@code null}.
     */
    public void setWholeFormat(final NumberFormat wholeFormat) {
        if (wholeFormat == null) {
            throw new NullArgumentException();
        }
        this.wholeFormat = wholeFormat;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StringBuffer formatFraction(final ValueKind2 object, final StringBuffer buffer, final FieldPosition position) {
        // Reset so that each format call below can update the field position.
        position.setBeginIndex(0);
        position.setEndIndex(0);

        BigInteger num = object.getNumerator();
        final BigInteger den = object.getDenominator();
        // divide truncates toward zero, and remainder takes the sign of the numerator. For -7/2
        // this gives whole -3 and remainder -1, printed as "-3 1/2".
        final BigInteger whole = num.divide(den);
        num = num.remainder(den);

        // With no whole part, the numerator keeps its sign: -1/2 prints as "-1/2".
        if (!BigInteger.ZERO.equals(whole)) {
            getWholeFormat().format(whole, buffer, position);
            buffer.append(' ');
            // For negative fractions, we need the sign on the numerator
            if (num.compareTo(BigInteger.ZERO) < 0) {
                num = num.negate();
            }
        }

        getNumeratorFormat().format(num, buffer, position);
        buffer.append(com.drew.imaging.gif.NUL.H(""));
        getDenominatorFormat().format(den, buffer, position);

        return buffer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ValueKind2 parse(final String source, final ParsePosition pos) {
        // try to parse improper fraction
        final ValueKind2 ret = super.parse(source, pos);
        if (ret != null) {
            return ret;
        }

        final int initialIndex = pos.getIndex();

        // parse whitespace
        skipWhitespace(source, pos);

        // parse whole
        BigInteger whole = parseInteger(source, pos);
        if (whole == null) {
            // invalid integer number
            // set index back to initial
            pos.setIndex(initialIndex);
            return null;
        }

        // parse whitespace
        skipWhitespace(source, pos);

        // parse numerator
        BigInteger num = parseInteger(source, pos);
        if (num == null) {
            // invalid integer number
            // set index back to initial
            pos.setIndex(initialIndex);
            return null;
        }

        if (num.compareTo(BigInteger.ZERO) < 0) {
            // minus signs should only show up in the whole number
            // set index back to initial
            pos.setIndex(initialIndex);
            return null;
        }

        final int startIndex = pos.getIndex();
        final char c = parseNextCharacter(source, pos);
        switch (c) {
        case 0:
            // no denominator
            return new ValueKind2(num);
        case '/': {
            // parse whitespace
            skipWhitespace(source, pos);

            // parse denominator
            final BigInteger den = parseInteger(source, pos);
            if (den == null) {
                // invalid integer number
                // set index back to initial
                pos.setIndex(initialIndex);
                return null;
            }

            if (den.compareTo(BigInteger.ZERO) < 0) {
                // minus signs must be leading, invalid
                // set index back to initial
                pos.setIndex(initialIndex);
                return null;
            }

            // Only the whole part carries the sign, since num and den are not negative here.
            final boolean wholeIsNeg = whole.compareTo(BigInteger.ZERO) < 0;
            if (wholeIsNeg) {
                whole = whole.negate();
            }
            // Combines the magnitudes and then restores the sign: "-3 1/2" gives 3·2 + 1 = 7, so
            // -7/2.
            num = whole.multiply(den).add(num);
            if (wholeIsNeg) {
                num = num.negate();
            }
            return new ValueKind2(num, den);
        }
        default:
            pos.setIndex(initialIndex);
            // On an unexpected character, the index goes back to the start and the error index
            // marks that character.
            pos.setErrorIndex(startIndex);
            return null;
        }
    }
}
