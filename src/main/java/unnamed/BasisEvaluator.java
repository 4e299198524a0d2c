package unnamed;

/**
 * Adapts the interpolation of a SampleSet to the vector transform interface.
 */
public class BasisEvaluator implements VectorTransform
{
    public final SampleSet samples;

    /**
     * Constructor puts the SampleSet to the class to use its interpolation.
     */
    public BasisEvaluator(final SampleSet samples)
    {
        this.samples = samples;
    }

    /**
     * Interpolate at every node for the given x values
     */
    @Override
    public double[] transform(final double[] x)
    {
        final double[] result = new double[samples.getKeys().length];
        for (int i = 0; i < result.length; i++)
            result[i] = samples.getModel().evaluate(samples.getKeys()[i], x);
        return result;
    }
}
