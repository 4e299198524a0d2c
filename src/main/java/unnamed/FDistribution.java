/*
 * Models the F distribution from its numerator and denominator degrees of freedom, which the
 * four-argument constructor checks are positive; every other constructor delegates to it. The
 * cumulative probability goes through the regularized incomplete beta function. The density is the
 * exponential of a log-density built from logarithms and the log beta function. Mean and variance
 * come from closed forms that return NaN when the denominator degrees of freedom are too small,
 * and getVariance computes the variance once and caches it in instance fields. The solver accuracy
 * is only stored and exposed through its getter.
 */
package unnamed;

public class FDistribution extends AbstractDistribution {
    public static final double DEFAULT_ACCURACY = 1.0E-9;
    private final double denominatorDegreesOfFreedom;
    /**
     * A separate flag is needed because NaN is also a real result of calculateVariance (d <= 4),
     * so cachedVariance alone cannot mark "not yet computed".
     */
    private boolean varianceComputed;
    private static final long serialVersionUID = -8516354193418641566L;
    private final double numeratorDegreesOfFreedom;
    private final double solverAccuracy;
    private double cachedVariance;

    public double getSolverAccuracy() {
        return solverAccuracy;
    }

    public double getMean() {
        final double dfd = this.getDenominatorDegreesOfFreedom();
        // The mean d/(d-2) exists only for d > 2; for example, d = 4 gives 4/2 = 2.
        if (dfd > 2.0) {
            return dfd / (dfd - 2.0);
        }
        return Double.NaN;
    }

    public double cumulativeProbability(final double x) {
        double ret;
        // The support starts at 0, so every x <= 0 has cumulative probability 0.
        if (x <= 0.0) {
            ret = 0.0;
        } else {
            final double n = this.numeratorDegreesOfFreedom;
            final double d = this.denominatorDegreesOfFreedom;
            // The value n*x/(d+n*x) maps x onto [0,1) for the beta function; for example, n = 2, d
            // = 4, x = 1 gives 2/6 = 1/3 with beta parameters 1 and 2.
            ret = BetaFunction.regularized(n * x / (d + n * x), 0.5 * n, 0.5 * d);
        }
        return ret;
    }

    public boolean isSupportLowerBoundInclusive() {
        return false;
    }

    public boolean isSupportConnected() {
        return true;
    }

    public double density(final double x) {
        // Computing in log space and exponentiating once keeps the large powers and the beta
        // function from overflowing on their own.
        return MathUtil.exp(this.logDensity(x));
    }

    public double getVariance() {
        // The first call stores both the value and the flag; later calls return the stored value
        // even if it is NaN.
        if (!this.varianceComputed) {
            this.cachedVariance = this.calculateVariance();
            this.varianceComputed = true;
        }
        return this.cachedVariance;
    }

    public FDistribution(final Randomizer rng, final double numeratorDegreesOfFreedom, final double denominatorDegreesOfFreedom, final double inverseCumAccuracy) throws EvaluationException {
        super(rng);
        this.cachedVariance = Double.NaN;
        this.varianceComputed = false;
        // Zero is rejected as well as negative values, but a NaN degree of freedom passes because
        // NaN <= 0.0 is false; the accuracy argument is stored without any check.
        if (numeratorDegreesOfFreedom <= 0.0) {
            throw new EvaluationException(ErrorConstants.DEGREES_OF_FREEDOM, numeratorDegreesOfFreedom);
        }
        if (denominatorDegreesOfFreedom <= 0.0) {
            throw new EvaluationException(ErrorConstants.DEGREES_OF_FREEDOM, denominatorDegreesOfFreedom);
        }
        this.numeratorDegreesOfFreedom = numeratorDegreesOfFreedom;
        this.denominatorDegreesOfFreedom = denominatorDegreesOfFreedom;
        this.solverAccuracy = inverseCumAccuracy;
    }

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    public double getDenominatorDegreesOfFreedom() {
        return this.denominatorDegreesOfFreedom;
    }

    public FDistribution(final double numeratorDegreesOfFreedom, final double denominatorDegreesOfFreedom) throws EvaluationException {
        // Passes the same value as DEFAULT_ACCURACY, written as a literal, and goes on through the
        // three-argument constructor to get a fresh generator.
        this(numeratorDegreesOfFreedom, denominatorDegreesOfFreedom, 1.0E-9);
    }

    public double getSupportLowerBound() {
        return 0.0;
    }

    @Override
    public double logDensity(final double x) {
        final double nhalf = this.numeratorDegreesOfFreedom / 2.0;
        final double mhalf = this.denominatorDegreesOfFreedom / 2.0;
        final double logx = MathUtil.log(x);
        final double logn = MathUtil.log(this.numeratorDegreesOfFreedom);
        final double logm = MathUtil.log(this.denominatorDegreesOfFreedom);
        final double lognxm = MathUtil.log(this.numeratorDegreesOfFreedom * x + this.denominatorDegreesOfFreedom);
        // Evaluates (n/2)log n + (n/2 - 1)log x + (m/2)log m - ((n+m)/2)log(n*x+m) - logBeta(n/2,
        // m/2); the "- logx" term turns (n/2)log x into the (n/2 - 1) power.
        return nhalf * logn + nhalf * logx - logx + mhalf * logm - nhalf * lognxm - mhalf * lognxm - BetaFunction.logBeta(nhalf, mhalf);
    }

    public double calculateVariance() {
        final double d = this.getDenominatorDegreesOfFreedom();
        if (d > 4.0) {
            final double v = this.getNumeratorDegreesOfFreedom();
            // For example, d = 5 and v = 2 give 2*25*5 / (2*9*1) = 250/18, about 13.89; for d <= 4
            // the variance is undefined and NaN is returned.
            return 2.0 * (d * d) * (v + d - 2.0) / (v * ((d - 2.0) * (d - 2.0)) * (d - 4.0));
        }
        return Double.NaN;
    }

    public double getNumeratorDegreesOfFreedom() {
        return this.numeratorDegreesOfFreedom;
    }

    public FDistribution(final Randomizer rng, final double numeratorDegreesOfFreedom, final double denominatorDegreesOfFreedom) throws EvaluationException {
        this(rng, numeratorDegreesOfFreedom, denominatorDegreesOfFreedom, 1.0E-9);
    }

    public FDistribution(final double numeratorDegreesOfFreedom, final double denominatorDegreesOfFreedom, final double inverseCumAccuracy) throws EvaluationException {
        // Each instance built this way gets its own new Well19937Generator.
        this(new Well19937Generator(), numeratorDegreesOfFreedom, denominatorDegreesOfFreedom, inverseCumAccuracy);
    }

    public boolean isSupportUpperBoundInclusive() {
        return false;
    }
}
