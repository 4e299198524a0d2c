/*
 * Triangular distribution on [lower, upper] peaking at mode, giving density, cumulative
 * probability, its inverse, mean and variance in closed form. The constructor requires lower <
 * upper and lower <= mode <= upper. The bounds and sqrtSpan are final, so an instance does not
 * change after construction.
 */
package unnamed;

public class TriangularDistribution extends AbstractDistribution
{
    private final double mode;
    private final double lower;
    private final double upper;
    private final double sqrtSpan;
    private final static long serialVersion = 20120112L;

    @Override
    public double inverseCdf(double p) throws OutOfRangeException
    {
        if (p < 0.0 || p > 1.0)
        {
            throw new OutOfRangeException(p, 0, 1);
        }

        // Endpoint probabilities return the bounds directly, without the square root formulas.
        if (p == 0.0)
        {
            return lower;
        }

        if (p == 1.0)
        {
            return upper;
        }

        // The split point is the cdf at the mode. For lower 0, mode 1 and upper 4 it is 0.25, so p
        // = 0.0625 maps to 0.5. p = 0.25 takes the second branch, giving 4 - sqrt(0.75 * 4 * 3) =
        // 1.
        if (p < ((mode - lower) / (upper - lower)))
        {
            return lower + MathUtil.sqrt(p * (upper - lower) * (mode - lower));
        }

        return upper - MathUtil.sqrt((1.0 - p) * (upper - lower) * (upper - mode));
    }

    public TriangularDistribution(double lower,
                                  double mode,
                                  double upper) throws BoundedRange, DimensionException
    {
        // Each instance built this way gets its own Well19937Generator.
        this(new Well19937Generator(), lower, mode, upper);
    }

    public boolean isBounded()
    {
        return true;
    }

    public double getLower()
    {
        return lower;
    }

    public double pdf(double x)
    {
        // check simple cases first
        if (x < lower)
        {
            return 0.0;
        }

        // When mode equals lower this branch is empty and the mode case below applies.
        if ((lower <= x) && (x < mode))
        {
            double numerator = 2.0 * (x - lower);

            double denominator = (upper - lower) * (mode - lower);

            return numerator / denominator;
        }

        if (x == mode)
        {
            // Peak height; with bounds 0 and 4 it is 0.5, which keeps the triangle's area at 1.
            return 2.0 / (upper - lower);
        }

        if ((mode < x) && (x <= upper))
        {
            double numerator = 2.0 * (upper - x);

            double denominator = (upper - lower) * (upper - mode);

            return numerator / denominator;
        }

        return 0.0;
    }

    public boolean isSymmetric()
    {
        return true;
    }

    public double getUpper()
    {
        return upper;
    }

    public double variance()
    {
        // With lower 0, mode 1 and upper 4 this is (16 + 1 - 4) / 18 = 13 / 18.
        return ((lower * lower) + (upper * upper) + (mode * mode) - (lower * upper) - (lower * mode) - (upper * mode)) / 18.0;
    }

    public boolean isContinuous()
    {
        return true;
    }

    public double cdf(double x)
    {
        // check simple cases first
        if (x < lower)
        {
            return 0.0;
        }

        if ((lower <= x) && (x < mode))
        {
            double numerator = (x - lower) * (x - lower);

            double denominator = (upper - lower) * (mode - lower);

            return numerator / denominator;
        }

        if (x == mode)
        {
            return (mode - lower) / (upper - lower);
        }

        if ((mode < x) && (x <= upper))
        {
            double numerator = (upper - x) * (upper - x);

            double denominator = (upper - lower) * (upper - mode);

            // Example with 0, 1, 4: cdf(2) = 1 - 4 / 12, about 0.667.
            return 1.0 - (numerator / denominator);
        }

        return 1.0;
    }

    public TriangularDistribution(Randomizer random,
                                  double lower,
                                  double mode,
                                  double upper) throws BoundedRange, DimensionException
    {
        super(random);

        if (lower >= upper)
        {
            throw new BoundedRange(ErrorConstants.LOWER_NOT_BELOW_UPPER, lower, upper, false);
        }

        // mode may equal either bound; only values strictly outside are rejected. The
        // mode-below-lower case raises a DimensionException instead of BoundedRange.
        if (mode < lower)
        {
            throw new DimensionException(ErrorConstants.MODE_BELOW_LOWER, mode, lower, true);
        }

        if (mode > upper)
        {
            throw new BoundedRange(ErrorConstants.MODE_ABOVE_UPPER, mode, upper, true);
        }

        this.lower = lower;
        this.mode = mode;
        this.upper = upper;
        sqrtSpan = MathUtil.combine(MathUtil.transform(lower), MathUtil.transform(upper));
    }

    public double mean()
    {
        // With 0, 1, 4 the mean is 5 / 3.
        return (lower + upper + mode) / 3.0;
    }

    public double getMode()
    {
        return mode;
    }

    @Override
    public double getSqrtSpan()
    {
        return sqrtSpan;
    }
}
