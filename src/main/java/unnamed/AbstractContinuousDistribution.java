package unnamed;

import java.io.Serializable;

/**
 * Base class for probability distributions on the reals.
 */
public abstract class AbstractContinuousDistribution extends
    AbstractDistributionBase implements RealFunction, Serializable
{
    /**
     * Random data generator.
     */
    public final InverseSampler randomGenerator = new InverseSampler();

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -38038050983108802L;

    /**
     * Initialize the random data generator.
     * @param seed
     */
    public void setSeed(long seed)
    {
        this.randomGenerator.reseed(seed);
    }

    /**
     * Computes the domain value for the probability <code>x</code> by
     * bracketing and solving for the root.
     * 
     * @param x  the probability, which must lie in [0, 1]
     * @return the domain value for the given probability
     * @exception MathException  if the value can not be
     * computed due to convergence or other numerical errors.
     */
    public double evaluate (double x)
    throws MathException
    {
        if (x < 0.0 || x > 1.0) {
            throw ExceptionFactory.createError(ErrorKeys.OUT_OF_RANGE, x, 0.0, 1.0);
        }

        Copyable shiftedDensity =
            new ShiftedFunction2(this, x);
        double lower = this.lowerBoundQuantile(x);
        double upper = this.upperBoundQuantile(x);
        double[] bracket = null;
        try {
            bracket =
                SolverUtils.bracket(shiftedDensity, this.density(x), lower, upper);
        } catch (ConvergenceException cvex) {
            if (TrigMath.abs(shiftedDensity.value(lower)) < this
                    .getAbsoluteAccuracy())
                return lower;
            else if (TrigMath.abs(shiftedDensity.value(upper)) < this
                    .getAbsoluteAccuracy())
                return upper;
            else
                throw new MathException(cvex);
        }
        return SolverUtils.solve(shiftedDensity, bracket[0], bracket[1],
                getAbsoluteAccuracy());
    }

    /**
     * Generates a random value sampled from this distribution.
     * <p>
     * The default implementation uses the inversion method.</p>
     *
     * @return a random value sampled from the domain
     * @throws MathException if the cumulative probability can not be
     *         computed due to convergence or other numerical errors.
     */
    public double sample() throws MathException
    {
        return this.randomGenerator.inverseSample(this);
    }

    /**
     * Generates a random sample of values from this distribution.
     * <p>
     * The default implementation invokes {@link #sample} to generate 
     * the sample.</p>
     *
     * @param sampleSize the number of random values to generate.
     * @return an array representing the random sample from the distribution.
     * @throws MathException if the cumulative probability can not be
     *         computed due to convergence or other numerical errors.
     */
    public double[] sampleArray (int sampleSize)
    throws MathException
    {
        if (sampleSize <= 0) {
            ExceptionFactory.createError(ErrorKeys.NOT_STRICTLY_POSITIVE, sampleSize);
        }
        double[] out = new double[sampleSize];
        for (int i = 0; i < sampleSize; i++) {
            out[i] = this.sample();
        }
        return out;
    }

	/**
	 * Access the domain value lower bound, based on <code>p</code>, used to
	 * bracket a root.
	 *
	 * @param p the desired probability for the critical value.
	 * @return domain value lower bound
	 */
    /** @return P(X &lt;= x), as {@link #cumulativeProbability(double)} */
    public double apply(double x) throws MathException {
        return cumulativeProbability(x);
    }

    /** @return P(x0 &lt;= X &lt;= x1), as {@link #cumulativeProbability(double, double)} */
    public double applyPair(double x0, double x1) throws MathException {
        return cumulativeProbability(x0, x1);
    }

    public abstract double lowerBoundQuantile(double p);

	/**
	 * Access the domain value upper bound, based on <code>p</code>, used to
	 * bracket a root.
	 *
	 * @param p the desired probability for the critical value.
	 * @return domain value upper bound
	 */
    public abstract double upperBoundQuantile(double p);

    /** 
     * Access the absolute accuracy setting.
     *
     * @return the accuracy
     */
    public double getAbsoluteAccuracy()
    {
        return this.absoluteAccuracy;
    }

    /** Absolute accuracy setting of the quantile function.  */
    private double absoluteAccuracy = 1.0e-6;

    /**
     * Initial domain value used to bracket the root.
     *
     * @param x the desired probability
     * @return the initial domain value
     */
    public abstract double density(double x);

    /**
     * The probability derivative is not implemented by default.
     */
    public double probabilityDerivative(double x) throws ExceptionFactory
    {
        throw new ExceptionFactory(new UnsupportedOperationException(),
            ErrorKeys.UNSUPPORTED_OPERATION);
    }
}
