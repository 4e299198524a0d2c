/*
 * Computes chi-square statistics and p-values for three cases: observed counts against expected
 * counts, two observed samples against each other, and independence in a contingency table. Each
 * statistic method validates its input and returns a sum of squared deviations. Each p-value
 * method first writes the degrees of freedom into the shared distribution field, then returns one
 * minus its cumulative probability at the statistic. The boolean test methods check alpha and
 * compare that p-value with it. Because the distribution is shared mutable state, the degrees of
 * freedom must be set immediately before each cumulativeProbability call, as every method here
 * does.
 */
package unnamed;

public class ChiSquareTest
    implements DistributionTest
{

    /**
     * Its degrees of freedom are overwritten by every p-value method before use.
     */
    private Distribution2 distribution;

    /**
     * Two-sample statistic: requires at least two bins, equal lengths, non-negative counts and a
     * non-zero total in each sample.
     */
    public double chiSquareStatistic(long observed1[], long observed2[])
        throws IllegalArgumentException
    {
        if(observed1.length < 2)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.TOO_FEW_ELEMENTS, observed1.length, 2);
        }
        if(observed1.length != observed2.length)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.LENGTH_MISMATCH, observed1.length, observed2.length);
        }
        checkNonNegative(observed1);
        checkNonNegative(observed2);
        long sum1 = 0L;
        long sum2 = 0L;
        double weight = 1.0D;
        boolean unequalSums = false;
        for(int i = 0; i < observed1.length; i++)
        {
            sum1 += observed1[i];
            sum2 += observed2[i];
        }

        if(sum1 == 0L)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.ZERO_TOTAL_COUNT, 1);
        }
        if(sum2 == 0L)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.ZERO_TOTAL_COUNT, 2);
        }
        // Samples with different totals are rescaled against each other.
        if(sum1 != sum2)
        {
            unequalSums = true;
            // With w = sqrt(sum1 / sum2), each term becomes (o1 / w - o2 * w)^2 / (o1 + o2); for
            // totals 100 and 25, w = 2, so bins 40 and 10 give 40 / 2 - 10 * 2 = 0.
            weight = TrigMath.sqrt((double)sum1 / (double)sum2);
        }
        double count1 = 0.0D;
        double count2 = 0.0D;
        double statistic = 0.0D;
        double difference = 0.0D;
        for(int j = 0; j < observed1.length; j++)
        {
            // A bin that is empty in both samples would make the denominator count1 + count2 zero,
            // so it is rejected instead.
            if(observed1[j] == 0L && observed2[j] == 0L)
            {
                throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.ZERO_COUNTS_AT_INDEX, j);
            }
            count1 = observed1[j];
            count2 = observed2[j];
            if(unequalSums)
            {
                difference = count1 / weight - count2 * weight;
            } else
            {
                difference = count1 - count2;
            }
            // With equal totals, counts 30 and 20 add (10 * 10) / 50 = 2.0.
            statistic += (difference * difference) / (count1 + count2);
        }

        return statistic;
    }

    public void setDistribution(Distribution2 newDistribution)
    {
        distribution = newDistribution;
    }

    /**
     * Requires at least two rows and at least two columns in row 0, then equal row lengths and no
     * negative entries. Checking only row 0 for width is enough once every row must match its
     * length.
     */
    private void checkDimensions(long counts[][])
        throws IllegalArgumentException
    {
        if(counts.length < 2)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.TOO_FEW_ELEMENTS, counts.length, 2);
        }
        if(counts[0].length < 2)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.TOO_FEW_ELEMENTS, counts[0].length, 2);
        } else
        {
            checkRowLengths(counts);
            checkNonNegativeEntries(counts);
            return;
        }
    }

    public double chiSquareTestPValue(long counts[][])
        throws IllegalArgumentException, MathException
    {
        checkDimensions(counts);
        // Degrees of freedom are (rows - 1) * (columns - 1); a 3 by 4 table gives 6.
        double degreesOfFreedom = (double)(counts.length - 1) * (double)(counts[0].length - 1);
        distribution.setDegreesOfFreedom(degreesOfFreedom);
        // The statistic call repeats the dimension checks already done above.
        return 1.0D - distribution.cumulativeProbability(chiSquareIndependenceStatistic(counts));
    }

    public double chiSquarePValue(long observed1[], long observed2[])
        throws IllegalArgumentException, MathException
    {
        // Degrees of freedom come from observed1.length before any validation; the statistic call
        // below does the checks.
        distribution.setDegreesOfFreedom((double)observed1.length - 1.0D);
        return 1.0D - distribution.cumulativeProbability(chiSquareStatistic(observed1, observed2));
    }

    public double chiSquarePValue(double expected[], long observed[])
        throws IllegalArgumentException, MathException
    {
        // As above, expected.length sets the degrees of freedom before
        // chiSquareStatisticWithExpected validates the arrays.
        distribution.setDegreesOfFreedom((double)expected.length - 1.0D);
        return 1.0D - distribution.cumulativeProbability(chiSquareStatisticWithExpected(expected, observed));
    }

    private void checkRowLengths(long counts[][])
    {
        for(int i = 1; i < counts.length; i++)
        {
            if(counts[i].length != counts[0].length)
            {
                throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.ROW_LENGTH_MISMATCH, counts[i].length, counts[0].length);
            }
        }

    }

    public boolean chiSquareIndependenceTest(long counts[][], double alpha)
        throws IllegalArgumentException, MathException
    {
        // Alpha must lie in (0, 0.5]; the table is rejected as independent when its p-value is
        // below alpha.
        if(alpha <= 0.0D || alpha > 0.5D)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.SIGNIFICANCE_OUT_OF_RANGE, alpha, 0.0D, 0.5D);
        } else
        {
            return chiSquareTestPValue(counts) < alpha;
        }
    }

    public ChiSquareTest(Distribution2 newDistribution)
    {
        setDistribution(newDistribution);
    }

    public boolean chiSquareTest(long observed1[], long observed2[], double alpha)
        throws IllegalArgumentException, MathException
    {
        if(alpha <= 0.0D || alpha > 0.5D)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.SIGNIFICANCE_OUT_OF_RANGE, alpha, 0.0D, 0.5D);
        } else
        {
            return chiSquarePValue(observed1, observed2) < alpha;
        }
    }

    /**
     * Expected counts must be strictly positive because each one is a divisor in the statistic.
     */
    private void checkPositive(double values[])
        throws IllegalArgumentException
    {
        for(int i = 0; i < values.length; i++)
        {
            if(values[i] <= 0.0D)
            {
                throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NON_POSITIVE_AT_INDEX, i, values[i]);
            }
        }

    }

    /**
     * Throws on the first negative count and reports its index and value.
     */
    private void checkNonNegative(long values[])
        throws IllegalArgumentException
    {
        for(int i = 0; i < values.length; i++)
        {
            if(values[i] < 0L)
            {
                throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NEGATIVE_AT_INDEX, i, values[i]);
            }
        }

    }

    public ChiSquareTest()
    {
        // One degree of freedom is only a starting value, since every p-value method overwrites
        // it.
        this(new ChiSquareDistribution(1.0D));
    }

    private void checkNonNegativeEntries(long counts[][])
        throws IllegalArgumentException
    {
        for(int i = 0; i < counts.length; i++)
        {
            for(int j = 0; j < counts[i].length; j++)
            {
                if(counts[i][j] < 0L)
                {
                    throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NEGATIVE_AT_CELL, i, j, counts[i][j]);
                }
            }

        }

    }

    public boolean chiSquareTest(double expected[], long observed[], double alpha)
        throws IllegalArgumentException, MathException
    {
        if(alpha <= 0.0D || alpha > 0.5D)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.SIGNIFICANCE_OUT_OF_RANGE, alpha, 0, 0.5D);
        } else
        {
            return chiSquarePValue(expected, observed) < alpha;
        }
    }

    /**
     * Each cell's expected count is rowSum * columnSum / total, and the statistic sums (observed -
     * expected)^2 / expected. For {{10, 20}, {30, 40}}, the row sums are 30 and 70, the column
     * sums 40 and 60 and the total 100, so cell (0,0) expects 12 and adds 4 / 12 ≈ 0.333.
     */
    public double chiSquareIndependenceStatistic(long counts[][])
        throws IllegalArgumentException
    {
        checkDimensions(counts);
        int rows = counts.length;
        int columns = counts[0].length;
        double rowSums[] = new double[rows];
        double columnSums[] = new double[columns];
        double total = 0.0D;
        // The first pass gathers row, column and grand totals as doubles, and the second pass uses
        // them.
        for(int row = 0; row < rows; row++)
        {
            for(int column = 0; column < columns; column++)
            {
                rowSums[row] += counts[row][column];
                columnSums[column] += counts[row][column];
                total += counts[row][column];
            }

        }

        double statistic = 0.0D;
        double expected = 0.0D;
        for(int row = 0; row < rows; row++)
        {
            for(int column = 0; column < columns; column++)
            {
                expected = (rowSums[row] * columnSums[column]) / total;
                statistic += ((double)counts[row][column] - expected) * ((double)counts[row][column] - expected) / expected;
            }

        }

        return statistic;
    }

    /**
     * Goodness of fit: expected and observed must have equal length of at least two, expected
     * values must be strictly positive and observed counts non-negative.
     */
    public double chiSquareStatisticWithExpected(double expected[], long observed[])
        throws IllegalArgumentException
    {
        if(expected.length < 2)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.TOO_FEW_ELEMENTS, expected.length, 2);
        }
        if(expected.length != observed.length)
        {
            throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.LENGTH_MISMATCH, expected.length, observed.length);
        }
        checkPositive(expected);
        checkNonNegative(observed);
        double expectedSum = 0.0D;
        double observedSum = 0.0D;
        for(int i = 0; i < observed.length; i++)
        {
            expectedSum += expected[i];
            observedSum += observed[i];
        }

        double ratio = 1.0D;
        boolean rescale = false;
        // Expected counts are rescaled when their total differs from the observed total.
        if(TrigMath.abs(expectedSum - observedSum) > 1E-005D)
        {
            // When the totals differ by more than 1e-5, every expected value is scaled by
            // observedSum / expectedSum. Expected {1, 1} against observed {30, 10} gives a ratio
            // of 20, so the statistic is (30 - 20)^2 / 20 + (10 - 20)^2 / 20 = 10.
            ratio = observedSum / expectedSum;
            rescale = true;
        }
        double statistic = 0.0D;
        for(int j = 0; j < observed.length; j++)
        {
            if(rescale)
            {
                double deviation = (double)observed[j] - ratio * expected[j];
                statistic += (deviation * deviation) / (ratio * expected[j]);
            } else
            {
                double deviation = (double)observed[j] - expected[j];
                statistic += (deviation * deviation) / expected[j];
            }
        }

        return statistic;
    }
}
