/*
 * Computes the Wilson score confidence interval for a binomial proportion from trials, successes
 * and a confidence level, after the arguments are checked.
 */
package unnamed;

public class WilsonScoreInterval implements BinomialIntervalMethod {

    public IntervalEstimate computeInterval(final int trials,
                               final int successes,
                               final double confidenceLevel) {
        IntervalArguments
            .check(trials, successes, confidenceLevel);
        // Two-sided tail, e.g. confidence 0.95 gives alpha 0.025 and z about 1.96.
        final double alpha = (1.0 - confidenceLevel) / 2.0;
        final StandardNormal norm = new StandardNormal();
        final double z = norm.quantile(1 - alpha);
        final double z2 = MathFunctions.pow(z, 2);
        final double mid = (double) successes / (double) trials;
        // The factor 1 / (1 + z²/n) that scales both bounds.
        final double den =  1.0 / (1 + 1.0 / trials * z2);
        // The observed proportion moved toward one half by z²/(2n).
        final double center = mid + 1.0 / (2 * trials) * z2;
        // The half-width z·sqrt(p(1−p)/n + z²/(4n²)), taken before the shared factor is applied.
        final double half = z * MathFunctions.sqrt(1.0 / trials
                * mid * (1.0 - mid)
                + 1.0 / (4.0 * MathFunctions.pow((double) trials, 2)) * z2);
        final double l = den * (center - half);
        final double u = den * (center + half);
        return new IntervalEstimate(l, u, confidenceLevel);
    }
}
