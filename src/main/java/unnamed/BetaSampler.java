package unnamed;

/**
 * Sampling from the Beta distribution.
 */
public final class BetaSampler {

    /**
     * No instances.
     */
    private BetaSampler() {}

    /** 1 / 2 */
    private static final double HALF = 0.5;
    /** 1 / 4 */
    private static final double QUARTER = 0.25;

    /**
     * Sample using the algorithm BC. Used when the smaller shape parameter is at most 1.
     *
     * @param random Source of randomness.
     * @param alpha first shape parameter.
     * @param a the larger of the two shape parameters.
     * @param b the smaller of the two shape parameters.
     * @return the sample value.
     */
    private static double sampleSmall(final Randomizer random, final double alpha,
            final double a, final double b) {
        final double alphaplusBeta = a + b;
        final double inverseB = 1 / b;
        final double delta = 1 + a - b;
        final double k1 = delta * (0.0138889 + 0.0416667 * b) /
            (a * inverseB - 0.777778);
        final double k2 = QUARTER + (HALF + QUARTER / delta) * b;
        double w;

        while (true) {
            final double u1 = random.nextDouble();
            final double u2 = random.nextDouble();
            final double y = u1 * u2;
            final double z = u1 * y;

            if (u1 < HALF) {
                if (QUARTER * u2 + z - y >= k1) {
                    continue;
                }
            } else {
                if (z <= QUARTER) {
                    final double v = inverseB * (MathOps.log(u1) - MathOps.log1p(-u1));
                    w = a * MathOps.exp(v);
                    break;
                }
                if (z >= k2) {
                    continue;
                }
            }
            final double v = inverseB * (MathOps.log(u1) - MathOps.log1p(-u1));
            w = a * MathOps.exp(v);
            if (alphaplusBeta *
                    (MathOps.log(alphaplusBeta) - MathOps.log(b + w) + v) -
                    1.3862944 >= MathOps.log(z)) {
                break;
            }
        }
        w = MathOps.min(w, Double.MAX_VALUE);
        return DoubleCompare.areEqual(a, alpha) ?
                w / (b + w) :
                b / (b + w);
    }

    /**
     * Sample using the algorithm BB. Used when both shape parameters are larger than 1.
     *
     * @param random Source of randomness.
     * @param alpha first shape parameter.
     * @param a the smaller of the two shape parameters.
     * @param b the larger of the two shape parameters.
     * @return the sample value.
     */
    private static double sampleLarge(final Randomizer random, final double alpha,
            final double a, final double b) {
        final double alphaplusBeta = a + b;
        final double c = MathOps.sqrt(
            (alphaplusBeta - 2) / (2 * a * b - alphaplusBeta));
        final double beta1 = a + 1 / c;
        double w;
        double r;
        double s;
        double t;

        do {
            final double u1 = random.nextDouble();
            final double u2 = random.nextDouble();
            final double v = c * (MathOps.log(u1) - MathOps.log1p(-u1));
            w = a * MathOps.exp(v);
            final double z = u1 * u1 * u2;
            r = beta1 * v - 1.3862944;
            s = a + r - w;

            if (s + 2.609438 >= 5 * z) {
                break;
            }
            t = MathOps.log(z);
        } while (!(s >= t) &&
                r + alphaplusBeta * (MathOps.log(alphaplusBeta) - MathOps.log(b + w)) < t);

        w = MathOps.min(w, Double.MAX_VALUE);
        return DoubleCompare.areEqual(a, alpha) ? w / (b + w) :
            b / (b + w);
    }

    /**
     * Returns one sample using the algorithm BB when both shape parameters are larger than 1,
     * otherwise the algorithm BC.
     *
     * @param random Source of randomness.
     * @param alpha first shape parameter.
     * @param beta second shape parameter.
     * @return sample value.
     */
    public static double sample(final Randomizer random, final double alpha,
            final double beta) {
        final double min = MathOps.min(alpha, beta);
        final double max = MathOps.max(alpha, beta);
        if (min > 1) {
            return sampleLarge(random, alpha, min, max);
        } else {
            return sampleSmall(random, alpha, max, min);
        }
    }
}
