package unnamed;

/**
 * Provides rational number approximation of real numbers.
 * <p>
 * The algorithm narrows an interval of fractions around the value using mediants.
 *
 */
public abstract class RationalApproximator extends Number {

    /** Maximum allowed absolute error. */
    private static final double EPSILON = 1e-08;

    /**
     * Return an approximation of the given real number as a Fraction object.
     *
     * @return A fraction object approximately equal to the given real number.
     */
    public static final Fraction toFraction(double value) {
        // Simple cases.
        if (value >= Integer.MAX_VALUE)
        {
          return new Fraction(Integer.MAX_VALUE, 1);
        }

        if (value <= -Integer.MAX_VALUE)
        {
          return new Fraction(-Integer.MAX_VALUE, 1);
        }

        boolean negative = false;
        if (value < 0)
        {
          negative = true;
          value = Math.abs(value);
        }

        if (value == 0) 
        {
          return new Fraction(0, 1);
        }

        // Initialization.
        Fraction lower;
        Fraction upper;
        if (value >= 1.0) 
        {
            // The real value is greater than 1, use an interval([a,a+1]).
            int a = (int)value;
            if (a < value) 
            {
                lower = new Fraction(a, 1);
                upper = new Fraction(a + 1, 1);
            } 
            else 
            {
                lower = new Fraction(a - 1, 1);
                upper = new Fraction(a, 1);
            }
        } 
        else 
        {
            // The real value is comprised between 0 and 1, use an interval([0,1])
            int a = (int)(1.0 / value) ;
            if (1.0 / a < value) 
            {
                lower = new Fraction(1, a);
                upper = new Fraction(1, a - 1);
            } else {
                lower = new Fraction(1, a + 1);
                upper = new Fraction(1, a);
            }
        }

        DistanceEntry ldistance = DistanceEntry.of(lower, value);
        DistanceEntry udistance = DistanceEntry.of(upper, value);
        DistanceEntry best = (ldistance.distance < udistance.distance) ? ldistance : udistance;

        // This composes the fraction whose numerator and denominator are the sums
        // of those of the rationals which bound this real value.
        for (int i = 0; best.distance > EPSILON && i < 100; i++) 
        {
            // Use a Mediant fraction
            Fraction m = Fraction.create((long)ldistance.value.numerator + udistance.value.numerator,
                                         (long)ldistance.value.denominator + udistance.value.denominator);
            DistanceEntry mdistance = DistanceEntry.of(m, value);
            if (value < m.doubleValue()) 
            {
                // The mediant is the new upper bound.
                if (udistance.distance <= mdistance.distance) break;
                udistance = mdistance;
            } 
            else 
            {
                // The mediant is the new lower bound.
                if (ldistance.distance <= mdistance.distance) break;
                ldistance = mdistance;
            }

            // Keep track of our best soln.
            if (mdistance.distance < best.distance) 
            {
                best = mdistance;
            }
        }

        // Return the value with the minimum distance to this one.
        return negative ? best.value.negate() : best.value;
    }

    // XOR-decodes the string from its end, alternating two keys
    public static String decodeString(Object o) {
        final String input = (String) o;
        final int length = input.length();
        final char[] chars = new char[length];
        final int firstKey = 14;
        final int secondKey = 101;
        for (int index = length - 1; index >= 0; index -= 2) {
            chars[index] = (char) (input.charAt(index) ^ firstKey);
            if (index - 1 >= 0) {
                chars[index - 1] = (char) (input.charAt(index - 1) ^ secondKey);
            }
        }
        return new String(chars);
    }
}
