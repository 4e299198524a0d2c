package unnamed;

/**
 * Special functions not in the standard library.
 */
public final class SpecialMath {
    /**
     * Helper variable for {@link #logGamma(double)}.
     */
    private static final double HALF_LOG_TWO_PI = 0.5 * MathUtil.log(6.283185307179586);

    /**
     * Tabulated values of {@link #logGamma(double)} for {@code x} = 0, 0.5, 1, ..., 15.
     */
    private static final double[] LOG_GAMMA_TABLE = new double[]
            {
                    0.0, 0.15342640972002736, 0.08106146679532726, 0.05481412105191765, 0.0413406959554093,
                    0.03316287351993629, 0.02767792568499834, 0.023746163656297496, 0.020790672103765093,
                    0.018488450532673187, 0.016644691189821193, 0.015134973221917378, 0.013876128823070748,
                    0.012810465242920227, 0.01189670994589177, 0.011104559758206917, 0.010411265261972096,
                    0.009799416126158804, 0.009255462182712733, 0.008768700134139386, 0.00833056343336287,
                    0.00793411456431402, 0.007573675487951841, 0.007244554301320383, 0.00694284010720953,
                    0.006665247032707682, 0.006408994188004207, 0.006171712263039458, 0.0059513701127588475,
                    0.0057462165130101155, 0.005554733551962801
            };

    /**
     * Computes {@code k * log(k / x) + x - k}, using a series expansion when {@code k} and {@code x} are close.
     *
     * @param k first argument
     * @param x second argument
     * @return the deviance term
     */
    public static double kullbackTerm(double k, double x) {
        final double term;
        if (MathUtil.abs(k - x) < 0.1 * (k + x)) {
            final double ym = k - x;
            double ts = ym / (k + x);
            double s = ts * ym;
            double v;
            double sold = Double.NaN;
            double pr = 2.0 * k * ts;
            ts *= ts;
            int i = 1;
            while (s != sold) {
                sold = s;
                pr *= ts;
                v = sold + pr / (2 * i + 1);
                s = v;
                i++;
            }
            term = s;
        } else {
            term = k * MathUtil.log(k / x) + x - k;
        }
        return term;
    }

    /** Private constructor. */
    private SpecialMath() {

    }

    /**
     * Computes the logarithm of the binomial probability of {@code i} successes in {@code g} trials.
     *
     * @param i number of successes
     * @param g number of trials
     * @param z probability of success
     * @param y probability of failure
     * @return the logarithm of the probability
     */
    public static double pairwiseTerm(int i, int g, double z, double y) {
        double result;
        if (i == 0) {
            if (z < 0.1)
                result = -kullbackTerm(g, ((double) g) * y) - g * z;
            else
                result = g * MathUtil.log(y);
        } else if (i == g) {
            if (y < 0.1)
                result = -kullbackTerm(g, (double) g * z) - g * y;
            else
                result = g * MathUtil.log(z);
        } else {
            double binomialC = logGamma(g) - logGamma(i) - logGamma(g - i) - kullbackTerm(i, g * z) - kullbackTerm(g - i, g * y);
            result = binomialC + -0.5 * MathUtil.log(6.283185307179586 * i * (g - i) / g);
        }
        return result;
    }

    /**
     * Returns the difference between {@code log(gamma(x + 1))} and its Stirling approximation.
     *
     * @param x (IN) Argument.
     * @return the Stirling approximation error
     */
    public static double logGamma(double x) {
        double ret;
        if (x < 15.0) {
            final double tiv = 2 * x;
            final int iv = (int) tiv;
            if (MathUtil.floor(tiv) == tiv)
                // Use tabulated values
                ret = LOG_GAMMA_TABLE[iv];
            else {
                ret = LogGamma.compute(x + 1) - (x + 0.5) * MathUtil.log(x) + x - HALF_LOG_TWO_PI;
            }
        } else {
            // Asymptotic series
            final double xx2 = x * x;
            ret = (0.08333333333333333 - (0.002777777777777778
                    - (0.0007936507936507937 - (0.0005952380952380953 - 0.0008417508417508417 / xx2) / xx2) / xx2) / xx2)
                    / x;
        }
        return ret;
    }
}
