package unnamed;

/**
 * Base class for continued fractions.
 *
 */
public abstract class ContinuedFraction {
    /** Maximum allowed numerical error. */
    private static final double TOLERANCE = 1e-8;

    /**
     * Access the n-th partial numerator of the continued fraction.
     *
     * @param n  the order of the partial numerator
     * @param x  the evaluation point
     * @return the n-th partial numerator
     */
    public abstract double partialNumerator(int n, double x);

    /**
     * Access the n-th partial denominator of the continued fraction.
     *
     * @param n  the order of the partial denominator
     * @param x  the evaluation point
     * @return the n-th partial denominator
     */
    public abstract double partialDenominator(int n, double x);

    /**
     * Evaluates the continued fraction at the value x.
     *
     * @param x  the evaluation point
     * @return the continued fraction evaluated at x
     * @throws MathException if the algorithm fails to converge
     */
    public double evaluate(double x) throws MathException {
        return evaluate(x, TOLERANCE, Integer.MAX_VALUE);
    }

    /**
     * Evaluates the continued fraction at the value x.
     *
     * @param number  the evaluation point
     * @param epsilon maximum error allowed
     * @return the continued fraction evaluated at x
     * @throws MathException if the algorithm fails to converge
     */
    public double evaluate(double number, double epsilon) throws MathException {
        return evaluate(number, epsilon, Integer.MAX_VALUE);
    }

    /**
     * Evaluates the continued fraction at the value x.
     *
     * @param x  the evaluation point
     * @param maxIterations maximum number of convergents
     * @return the continued fraction evaluated at x
     * @throws MathException if the algorithm fails to converge
     */
    public double evaluate(double x, int maxIterations) throws MathException {
        return evaluate(x, TOLERANCE, maxIterations);
    }

    /**
     * Evaluates the continued fraction at the value x.
     *
     * @param x  the evaluation point
     * @param epsilon maximum error allowed
     * @param maxIterations maximum number of convergents
     * @return the continued fraction evaluated at x
     * @throws MathException if the algorithm fails to converge
     */
    public double evaluate(double x, double epsilon, int maxIterations)
        throws MathException {
        double p0 = 1.0;
        double p1 = partialDenominator(0, x);
        double q0 = 0.0;
        double q1 = 1.0;
        double c = p1 / q1;
        int n = 0;
        double relativeError = Double.MAX_VALUE;
        while (n < maxIterations && relativeError > epsilon) {
            ++n;
            final double a = partialDenominator(n, x);
            final double b = partialNumerator(n, x);

            double p2 = a * p1 + b * p0;
            double q2 = a * q1 + b * q0;
            boolean infinite = false;
            if (Double.isInfinite(p2) || Double.isInfinite(q2)) {
                // need to scale
                double scaleFactor = 1d;
                double lastScaleFactor = 1d;
                final int maxScaleIter = 5;
                final double ratio = TrigMath.ratio(a, b);
                if (ratio <= 0) { // apparently did not scale
                    throw new ConvergenceException(
                            ErrorKeys.OVERFLOW,
                            x);
                }
                infinite = true;
                for (int i = 0; i < maxScaleIter; i++) {
                    lastScaleFactor = scaleFactor;
                    scaleFactor *= ratio;
                    if (a != 0.0 && a > b) {
                        p2 = p1 / lastScaleFactor + (b / scaleFactor * p0);
                        q2 = q1 / lastScaleFactor + (b / scaleFactor * q0);
                    } else if (b != 0) {
                        p2 = (a / scaleFactor * p1) + p0 / lastScaleFactor;
                        q2 = (a / scaleFactor * q1) + q0 / lastScaleFactor;
                    }
                    infinite = Double.isInfinite(p2) || Double.isInfinite(q2);
                    if (!infinite) {
                        break;
                    }
                }
            }

            if (infinite) {
                // maximum tries for scaling satisfied
                throw new ConvergenceException(ErrorKeys.OVERFLOW, x);
            }

            final double r = p2 / q2;
            if (Double.isNaN(r)) {
                throw new ConvergenceException(ErrorKeys.NOT_A_NUMBER, x);
            }
            relativeError = TrigMath.abs(r / c - 1.0);

            // prepare for next iteration
            c = p2 / q2;
            p0 = p1;
            p1 = p2;
            q0 = q1;
            q1 = q2;
        }

        if (n >= maxIterations) {
            throw new MaxIterationsException(maxIterations,
            		ErrorKeys.MAX_ITERATIONS_EXCEEDED, x);
        }

        return c;
    }

    // XOR-decodes the string from its end, alternating two keys
    public static String decodeString(Object o) {
        final String input = (String) o;
        final int length = input.length();
        final char[] chars = new char[length];
        final int firstKey = 12;
        final int secondKey = 74;
        for (int index = length - 1; index >= 0; index -= 2) {
            chars[index] = (char) (input.charAt(index) ^ firstKey);
            if (index - 1 >= 0) {
                chars[index - 1] = (char) (input.charAt(index - 1) ^ secondKey);
            }
        }
        return new String(chars);
    }

    public static String decode(String s) { return s; }
}
