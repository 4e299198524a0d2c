/*
 * Supplies evenly spaced values from 0 to 1 and rounds numbers by formatting them with a locale
 * pattern and parsing the text back; setValues ignores its argument.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public class RangeGenerator extends AbstractGenerator implements ValueProvider {
    @Override
    public Vector linspace(final int a) {
        Vector v = new Vector();
        // Step is 1/(a−1), so a = 5 gives 0, 0.25, 0.5, 0.75, 1.0; a ≤ 0 gives an empty Vector.
        final double r = 1.0 / (a - 1);
        int i = 0;
        while (i < a) {
            double x = i * r;
            v.add(Double.valueOf(x));
            i++;
        }

        return v;
    }

    @Override
    public void setValues(Vector a) {
    }

    public double formatNumber(final double a) {
        DecimalFormat d = (DecimalFormat) NumberFormat.getInstance(new Locale(TextDecoder.decodeString(""), StringCodec.decodeString("")));

        d.applyPattern(TextDecoder.decodeString(""));

        return Double.valueOf(d.format(a));
    }
}
