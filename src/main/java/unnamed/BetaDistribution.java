/*
 * Models a beta distribution on [0, 1] with shape parameters alpha and beta. The cumulative
 * probability comes from IncompleteBeta, and the density comes from a log-space formula whose log
 * beta-function term is cached in logNormalizer. The constructor and both deprecated setters store
 * NaN there, so the next density call recomputes it and picks up any parameter change. Mean and
 * variance use closed forms, and epsilon is reported as the absolute accuracy.
 */
package unnamed;

public class BetaDistribution extends AbstractContinuousDistribution implements BetaParameters {

    public static final double DEFAULT_EPSILON = 1.0E-9d;
    private static final long serialVersionUID = -1221965979403477668L;
    private double alpha;
    private double beta;
    private final double epsilon;
    /**
     * NaN marks the cached log of B(alpha, beta) as stale; any other value is reused as it is.
     */
    private double logNormalizer;

    public double supportLowerBound() {
        return 0.0d;
    }

    @Deprecated
    public void setAlpha(double d) {
        this.alpha = d;
        this.logNormalizer = Double.NaN;
    }

    /**
     * Closed form alpha*beta / ((alpha+beta)^2 (alpha+beta+1)); with alpha 2 and beta 3, d is 5
     * and the result is 6 / (25 * 6) = 0.04.
     */
    public double variance() {
        double alpha2 = getAlpha();
        double beta2 = getBeta();
        double d = alpha2 + beta2;
        return (alpha2 * beta2) / ((d * d) * (d + 1.0d));
    }

    /**
     * Values at or below 0 and at or above 1 are clamped to 0 and 1, so IncompleteBeta only sees
     * the open interval.
     */
    public double cumulativeProbability(double d) throws MathException {
        if (d <= 0.0d) {
            return 0.0d;
        }
        if (d >= 1.0d) {
            return 1.0d;
        }
        return IncompleteBeta.compute(d, this.alpha, this.beta);
    }

    @Override
    public double lowerBoundQuantile(double p) {
        return 0.0d;
    }

    @Override
    public double cumulativeProbability(double x0, double x1) throws MathException {
        return cumulativeProbability(x1) - cumulativeProbability(x0);
    }

    @Deprecated
    public void setBeta(double d) {
        this.beta = d;
        this.logNormalizer = Double.NaN;
    }

    public double supportUpperBound() {
        return 1.0d;
    }

    @Override
    public double upperBoundQuantile(double p) {
        return 1.0d;
    }

    @Override
    public double evaluate(double d) throws MathException {
        if (d == 0.0d) {
            return 0.0d;
        }
        return d == 1.0d ? 1.0d : super.evaluate(d);
    }

    public BetaDistribution(double alpha2, double beta2) {
        this(alpha2, beta2, DEFAULT_EPSILON);
    }

    public double getBeta() {
        return this.beta;
    }

    @Deprecated
    public double cumulativeProbabilityBoxed(Double d) {
        return probabilityDerivative(d.doubleValue());
    }

    public double getAlpha() {
        return this.alpha;
    }

    @Override
    public double density(double x) {
        return x;
    }

    // Lazily computes the log of the beta function for the current parameters
    private void computeLogNormalizer() {
        if (Double.isNaN(this.logNormalizer)) {
            this.logNormalizer = LogGamma.compute(this.alpha) + LogGamma.compute(this.beta) - LogGamma.compute(this.alpha + this.beta);
        }
    }

    @Override
    public double getAbsoluteAccuracy() {
        return this.epsilon;
    }

    /**
     * Refreshes logNormalizer first, then evaluates the density in log space. For alpha 2 and beta
     * 2 at 0.5 the log term is -ln 6, so the result is exp(ln 0.5 + ln 0.5 + ln 6) = 1.5.
     */
    @Override
    public double probabilityDerivative(double x) {
        computeLogNormalizer();
        if (x < 0.0d || x > 1.0d) {
            return 0.0d;
        }
        // At the endpoints one log term would be infinite, so they are handled apart: an exponent
        // below 1 there raises an exception, and any other value gives 0.
        if (x == 0.0d) {
            if (this.alpha < 1.0d) {
                throw ExceptionFactory.create(ErrorKeys.INVALID_AT_ZERO, this.alpha);
            }
            return 0.0d;
        } else if (x == 1.0d) {
            if (this.beta < 1.0d) {
                throw ExceptionFactory.create(ErrorKeys.INVALID_AT_ONE, this.beta);
            }
            return 0.0d;
        } else {
            return TrigMath.exp(((this.alpha - 1.0d) * TrigMath.log(x)) + ((this.beta - 1.0d) * TrigMath.log1p(-x)) - this.logNormalizer);
        }
    }

    /**
     * alpha / (alpha + beta); alpha 2 and beta 3 give 0.4.
     */
    public double mean() {
        double alpha2 = getAlpha();
        return alpha2 / (getBeta() + alpha2);
    }

    public BetaDistribution(double alpha2, double beta2, double epsilon2) {
        this.alpha = alpha2;
        this.beta = beta2;
        this.logNormalizer = Double.NaN;
        this.epsilon = epsilon2;
    }
}
