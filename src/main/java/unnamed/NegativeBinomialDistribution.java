/*
 * Negative binomial distribution over the number of failures x before numberOfSuccesses r
 * successes, each with success probability p. r and p are exposed through the ConvergenceSettings
 * accessors getMaxIterations and getAbsoluteAccuracy. The deprecated setters go through the same
 * range checks as the constructor. Mean and variance read r and p back through those accessors,
 * and the inverse CDF answers 0 and 1 itself before handing other cases to the superclass.
 */
package unnamed;

import java.io.Serializable;

public class NegativeBinomialDistribution extends AbstractIntegerDistribution implements ConvergenceSettings, Serializable {
    private double probabilityOfSuccess;
    private int numberOfSuccesses;
    private static final long serialVersionUID = 6751309484392813623L;

    public int getSupportUpperBound() {
        return Integer.MAX_VALUE;
    }

    public NegativeBinomialDistribution(int a, double a1) {
        assignNumberOfSuccesses(a);
        assignProbabilityOfSuccess(a1);
    }

    private void assignNumberOfSuccesses(int a) {
        // An r of 0 is accepted; only negative counts are rejected.
        if (a < 0) {
            throw ExceptionFactory.createException(ErrorKeys.NEGATIVE_NUMBER_OF_SUCCESSES, a);
        }
        numberOfSuccesses = a;
    }

    public int getMaxIterations() {
        return numberOfSuccesses;
    }

    @Deprecated
    public void setAbsoluteAccuracy(double a) {
        assignProbabilityOfSuccess(a);
    }

    private void assignProbabilityOfSuccess(double a) {
        if (a < 0 || a > 1) {
            throw ExceptionFactory.createException(ErrorKeys.OUT_OF_RANGE, a, 0.0, 1.0);
        }
        probabilityOfSuccess = a;
    }

    public double probability(int a) {
        double a1;
        if (a < 0) {
            a1 = 0;
        } else {
            // Computes C(x+r-1, r-1) * p^r * (1-p)^x. For example, r=2, p=0.5, x=1 gives 2 * 0.25
            // * 0.5 = 0.25.
            a1 = HyperbolicMath.binomialCoefficient(a + numberOfSuccesses - 1, numberOfSuccesses - 1) * TrigMath.pow(probabilityOfSuccess, numberOfSuccesses) * TrigMath.pow(1.0 - probabilityOfSuccess, a);
        }
        return a1;
    }

    @Override
    public int computeUpperBound(double a) {
        return Integer.MAX_VALUE - 1;
    }

    public double getVariance() {
        double a = getAbsoluteAccuracy();
        double a1 = getMaxIterations();
        double a2 = 1.0 - a;
        // Computes r(1-p)/p^2; r=2, p=0.5 gives 2 * 0.5 / 0.25 = 4.
        return a1 * a2 / (a * a);
    }

    @Override
    public int computeLowerBound(double a) {
        // Returns -1, one below the support, for any probability asked.
        return 0 - 1;
    }

    @Override
    public double cumulativeProbability(int a) throws MathException {
        double a1;
        if (a < 0) {
            a1 = 0;
        } else {
            a1 = IncompleteBeta.evaluate(probabilityOfSuccess, numberOfSuccesses, a + 1);
        }
        return a1;
    }

    public double getAbsoluteAccuracy() {
        return probabilityOfSuccess;
    }

    public int getSupportLowerBound() {
        return 0;
    }

    @Deprecated
    public void setMaxIterations(int a) {
        assignNumberOfSuccesses(a);
    }

    public double getMean() {
        double a = getAbsoluteAccuracy();
        double a1 = getMaxIterations();
        // Computes r(1-p)/p; r=2, p=0.5 gives 2.
        return a1 * (1.0 - a) / a;
    }

    @Override
    public int inverseCumulativeProbability(double a) throws MathException {
        int a1;
        // The ends are answered directly: 0 maps to -1 and 1 maps to Integer.MAX_VALUE.
        if (a == 0) {
            a1 = -1;
        } else if (a == 1) {
            a1 = Integer.MAX_VALUE;
        } else {
            a1 = super.inverseCumulativeProbability(a);
        }
        return a1;
    }
}
