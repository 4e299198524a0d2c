/*
 * Formats numbers as the first five characters of a shared DecimalFormat's output, a hyphen, then
 * the next four. Parsing hands the text straight to that same DecimalFormat.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.DiscreteAlphaIndexColorModel;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class ZipCodeFormat extends Format
{
    public static final Format INSTANCE = new ZipCodeFormat();
    private static final DecimalFormat formatter = DecimalFormats
            .create(DiscreteAlphaIndexColorModel.H(""));

    public static String formatZipCode(Number value) {
        String text = formatter.format(value);
        StringBuffer buf = new StringBuffer();
        // Requires at least nine formatted characters: 123456789 becomes 12345-6789, extra
        // characters are dropped, and shorter text throws StringIndexOutOfBoundsException.
        buf.append(text.substring(0, 5)).append('-');
        buf.append(text.substring(5, 9));
        return buf.toString();
    }

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        return toAppendTo.append(formatZipCode((Number) obj));
    }

    public Object parseObject(String s, ParsePosition p) {
        return formatter.parseObject(s, p);
    }

    private ZipCodeFormat() {
        /* empty */
    }
}
