/*
 * Formats values into a StringBuffer. Numbers are written through java.util.Formatter with a
 * pattern chosen by their magnitude and by whether they are whole, and any other value is written
 * with toString. Zero is written as a bare "0" before a pattern is chosen. For patterns that allow
 * it, trailing zeros and a dangling decimal point are removed afterwards.
 */
package unnamed;

import java.util.Formatter;

public class NumberFormatter extends BaseFormat
{

    @Override
    public void format(StringBuffer sb, Object value)
    {
        formatNumber(sb, value);
    }

    @Override
    public void formatNumber(StringBuffer sb, Object value)
    {
        if(value instanceof Number)
        {
            double number = ((Number)value).doubleValue();
            // Zero has to be handled first because log10 of zero is negative infinity.
            if(number == 0.0D)
            {
                sb.append('0');
                return;
            }
            double magnitude = Math.log10(Math.abs(number));
            boolean trimZeros = true;
            String pattern = null;
            // Magnitudes above 10 or below -9 use one pattern with trimming, fractional values in
            // between use another, and whole values in between skip trimming. For example, 12345.0
            // has a magnitude of about 4.09 and is whole, so trimming is off.
            if(magnitude > 10D || magnitude < -9D)
            {
                pattern = Texts.decode((Object)"");
            } else
            if((long)number != number)
            {
                pattern = TypeCode2.unmask("");
            } else
            {
                pattern = Texts.decode((Object)"");
                trimZeros = false;
            }
            Formatter formatter = new Formatter(sb);
            formatter.format(locale, pattern, new Object[] {
                value
            });

            // Strip trailing zeros and a dangling decimal point.
            if(trimZeros)
            {
                int i;
                if(pattern.endsWith(""))
                {
                    i = sb.lastIndexOf("") - 1;
                } else
                {
                    i = sb.length() - 1;
                }
                // Deletes '0' characters moving backward from i, then a '.' if one is reached, so
                // 2.500 would become 2.5 and 3.000 would become 3.
                for(; sb.charAt(i) == '0'; sb.deleteCharAt(i--));
                if(sb.charAt(i) == '.')
                {
                    sb.deleteCharAt(i--);
                }
            }
        } else
        {
            sb.append(value.toString());
        }
    }

    public NumberFormatter()
    {
        super(TypeCode2.unmask(""));
    }

    /** The value written with {@code decimals} digits after the point. */
    public static String format(double value, int decimals)
    {
        // Locale.ROOT fixes the decimal separator as '.', whatever the default locale;
        // format(3.14159, 2) gives "3.14".
        return String.format(java.util.Locale.ROOT, "%." + decimals + "f", value);
    }
}
