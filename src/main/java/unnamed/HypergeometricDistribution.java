package unnamed;

import java.io.Serializable;

/**
 * <p>
 * Implementation of the hypergeometric distribution.
 * </p>
 */
public class HypergeometricDistribution extends AbstractIntegerDistribution implements
               Dimensioned, Serializable {

    public int getHeight() {
        return numberOfSuccesses;
    }

    /** Serializable version identifier. */
    private static final long serialVersionUID = -436928820673516179L;

    /** The number of successes in the population. */
    private int numberOfSuccesses;

    /** The population size. */
    private int populationSize;

    /** The sample size. */
    private int sampleSize;

    /**
     * Constructs a new hypergeometric distribution with the specified population
     * size, number of successes in the population, and sample size.
     * Throws if {@code numberOfSuccesses > populationSize}, if
     * {@code sampleSize > populationSize}, if {@code populationSize <= 0},
     * or if {@code sampleSize} or {@code numberOfSuccesses} is negative.
     *
     * @param populationSize the size of the population
     * @param numberOfSuccesses number of successes in the population
     * @param sampleSize the sample size
     */
    public HypergeometricDistribution(int populationSize, int numberOfSuccesses, int sampleSize) {
        if (numberOfSuccesses > populationSize) {
            throw ExceptionFactory.create(ErrorKeys.NUMBER_OF_SUCCESSES_TOO_LARGE,
                                                    numberOfSuccesses,
                                                    populationSize);
        }
        if (sampleSize > populationSize) {
            throw ExceptionFactory.create(ErrorKeys.SAMPLE_SIZE_TOO_LARGE,
                                                    sampleSize,
                                                    populationSize);
        }

        assignPopulationSize(populationSize);
        assignSampleSize(sampleSize);
        assignNumberOfSuccesses(numberOfSuccesses);
    }

    @Deprecated
    public void setDepth(int newPopulationSize) {
        assignPopulationSize(newPopulationSize);
    }

    public int getDepth() {
        return populationSize;
    }

    @Deprecated
    public void setWidth(int newSampleSize) {
        assignSampleSize(newSampleSize);
    }

    @Deprecated
    public void setHeight(int newNumberOfSuccesses) {
        assignNumberOfSuccesses(newNumberOfSuccesses);
    }

    public int getWidth() {
        return sampleSize;
    }

    /** Returns {@code P(X = x)}. **/
    public double probability(int x) {
        final int[] domain = supportBounds(populationSize, numberOfSuccesses, sampleSize);
        if (x < domain[0] || x > domain[1]) {
            return 0.0;
        } else {
            final double p = (double) sampleSize / (double) populationSize;
            final double q = (double) (populationSize - sampleSize) / (double) populationSize;
            final double p1 = SaddlePointExpansion.deviancePart(x, numberOfSuccesses, p, q);
            final double p2 = SaddlePointExpansion.deviancePart(sampleSize - x, populationSize - numberOfSuccesses, p, q);
            final double p3 = SaddlePointExpansion.deviancePart(sampleSize, populationSize, p, q);

            return TrigMath.exp(p1 + p2 - p3);
        }
    }


    /**
     * For this distribution, {@code X}, this method returns {@code P(X >= x)},
     * summing the probabilities from the upper bound of the support down to {@code x}.
     */
    public double cumulativeProbabilityOf(int x) {
        final int[] domain = supportBounds(populationSize, numberOfSuccesses, sampleSize);
        if (x < domain[0]) {
            return 1.0;
        }
        else if (x > domain[1]) {
            return 0.0;
        }
        else {
            return sumProbabilities(domain[1], x, -1, populationSize, numberOfSuccesses, sampleSize);
        }
    }

    /**
     * Lower bound of the support:
     * {@code max(0, sampleSize + numberOfSuccesses - populationSize)}.
     */
    public int getSupportLowerBound() {
        return TrigMath.max(0, getWidth() + getHeight() - getDepth());
    }

    /** Returns the mean, {@code sampleSize * numberOfSuccesses / populationSize}. **/
    public double getMeanValue() {
        return (double) (getWidth() * getHeight()) / getDepth();
    }

    /** Returns the variance. **/
    public double getVariance() {
        final double N = getDepth();
        final double n = getHeight();
        final double m = getWidth();
        return (m * n * (N - m) * (N - n)) / (N * N * (N - 1));
    }

    /**
     * The upper bound of the support is the smaller of the number of
     * successes and the sample size.
     *
     * @return upper bound of the support
     */
    public int getSupportHigherBound() {
        return TrigMath.min(getHeight(), getWidth());
    }

    @Override
    public int computeLowerBound(double p) {
        return supportLowerBound(populationSize, numberOfSuccesses, sampleSize);
    }

    @Override
    public int computeUpperBound(double p) {
        return supportUpperBound(sampleSize, numberOfSuccesses);
    }

    /**
     * Lower bound of the support for the given parameters.
     *
     * @param populationSize the population size.
     * @param numberOfSuccesses the number of successes in the population.
     * @param sampleSize the sample size.
     * @return the lowest domain value of the hypergeometric distribution.
     */
    private int supportLowerBound(int populationSize, int numberOfSuccesses, int sampleSize) {
        return TrigMath.max(0, numberOfSuccesses - (populationSize - sampleSize));
    }

    /**
     * Upper bound of the support for the given parameters.
     *
     * @param sampleSize the sample size.
     * @param numberOfSuccesses the number of successes in the population.
     * @return the highest domain value of the hypergeometric distribution.
     */
    private int supportUpperBound(int sampleSize, int numberOfSuccesses) {
        return TrigMath.min(numberOfSuccesses, sampleSize);
    }

    /**
     * Assigns a new population size to the distribution.
     * Throws if {@code newPopulationSize <= 0}.
     *
     * @param newPopulationSize the new population size.
     */
    private void assignPopulationSize(int newPopulationSize) {
        if (newPopulationSize <= 0) {
            throw ExceptionFactory.create(ErrorKeys.NOT_STRICTLY_POSITIVE_POPULATION_SIZE,
                                                    newPopulationSize);
        }
        populationSize = newPopulationSize;
    }

    /**
     * Assigns a new sample size to the distribution.
     * Throws if {@code newSampleSize < 0}.
     *
     * @param newSampleSize the new sample size.
     */
    private void assignSampleSize(int newSampleSize) {
        if (newSampleSize < 0) {
            throw ExceptionFactory.create(ErrorKeys.NEGATIVE_SAMPLE_SIZE,
                                                    newSampleSize);
        }
        sampleSize = newSampleSize;
    }

    /**
     * Assigns a new number of successes to the distribution.
     * Throws if {@code newNumberOfSuccesses < 0}.
     *
     * @param newNumberOfSuccesses the new number of successes.
     */
    private void assignNumberOfSuccesses(int newNumberOfSuccesses) {
        if (newNumberOfSuccesses < 0) {
            throw ExceptionFactory.create(ErrorKeys.NEGATIVE_NUMBER_OF_SUCCESSES,
                                                    newNumberOfSuccesses);
        }
        numberOfSuccesses = newNumberOfSuccesses;
    }

    /** Returns {@code P(X <= x)}. **/
    @Override
    public double cumulativeProbability(int x) {
        final int[] domain = supportBounds(populationSize, numberOfSuccesses, sampleSize);
        if (x < domain[0]) {
            return 0.0;
        }
        else if (x >= domain[1]) {
            return 1.0;
        }
        else {
            return sumProbabilities(domain[0], x, 1, populationSize, numberOfSuccesses, sampleSize);
        }
    }

    /**
     * Sums the probability terms from start to end inclusive.
     * 
     * @param start
     *            the first term in the summation.
     * @param end
     *            the last term in the summation.
     * @param delta
     *            the step between terms: 1 to sum upwards
     *            ({@code end > start}), -1 to sum downwards
     *            ({@code end < start}).
     * @param populationSize the population size
     * @param numberOfSuccesses the number of successes in the population
     * @param sampleSize the sample size
     * @return the sum of the probability terms from start to end inclusive.
     */
    private double sumProbabilities(int start, int end, int delta, int populationSize, int numberOfSuccesses, int sampleSize) {
        double T = logCombinationTerm(populationSize, numberOfSuccesses, sampleSize, start);
        for (int i = start; i != end; i += delta) {
            T += logCombinationTerm(populationSize, numberOfSuccesses, sampleSize, i + delta);
        }
        return T;
    }

    /**
     * Computes {@code
     * (numberOfSuccesses choose x) * (populationSize - numberOfSuccesses choose sampleSize - x) /
     * (populationSize choose sampleSize)} from the logarithms of the binomial coefficients.
     * @param populationSize the population size
     * @param numberOfSuccesses the number of successes in the population
     * @param sampleSize the sample size
     * @param x the value at which the probability is evaluated
     * @return the probability {@code P(X = x)}
     */
    private double logCombinationTerm(int populationSize, int numberOfSuccesses, int sampleSize, int x) {
        return TrigMath.exp(
                    HyperbolicMath.logBinomial(numberOfSuccesses, x) 
                    + HyperbolicMath.logBinomial(populationSize - numberOfSuccesses, sampleSize - x) 
                    - HyperbolicMath.logBinomial(populationSize, sampleSize)
                );
    }

    /**
     * Returns the domain values of the hypergeometric distribution.
     *
     * @param populationSize the population size.
     * @param numberOfSuccesses the number of successes in the population.
     * @param sampleSize the sample size.
     * @return the {@code int[]} array with the lowest and highest domain
     * values of the hypergeometric distribution.
     */
    private int[] supportBounds(int populationSize, int numberOfSuccesses, int sampleSize) {
        return new int[] {
            supportLowerBound(populationSize, numberOfSuccesses, sampleSize),
            supportUpperBound(numberOfSuccesses, sampleSize)
        };
    }
}
