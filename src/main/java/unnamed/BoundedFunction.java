package unnamed;

public class BoundedFunction implements Function4 {

    private final Mapping[] mappings;
    private final Function4 function;

    /**
     * Maps an internal point back to the corresponding point in the bounded domain.
     *
     * @param point Unbounded domain point.
     * @return the bounded domain point.
     */
    public double[] toExternal(double[] point) {
        final double[] result = new double[mappings.length];
        for (int i = 0; i < mappings.length; i++) {
            result[i] = mappings[i].forward(point[i]);
        }
        return result;
    }

    public double value( double[] point ) {
        return function.value( toInternal( point ) );
    }

    /**
     * Maps a point from the bounded domain to the unbounded domain.
     *
     * @param point Bounded domain point.
     * @return the unbounded domain point.
     */
    public double[] toInternal(double[] point) {
        final double[] result = new double[mappings.length];
        for (int i = 0; i < mappings.length; i++) {
            result[i] = mappings[i].inverse(point[i]);
        }
        return result;
    }

    /**
     * Builds an instance.
     *
     * @param f Wrapped function.
     * @param lower Lower bounds for each of the parameters.
     * An infinite lower bound means
     * that no lower bound is applied on the corresponding parameter.
     * @param upper Upper bounds for each of the parameters.
     * An infinite upper bound means
     * that no upper bound is applied on the corresponding parameter.
     * @throws DimensionException3 if {@code lower} and {@code upper} don't
     * have the same length.
     */
    public BoundedFunction(Function4 f,
                             double[] lower,
                             double[] upper) {
        // Checks array lengths.
        NullCheck.check( lower );
        NullCheck.check( upper );
        if ( lower.length != upper.length)
        {
            throw new DimensionException3(lower.length, upper.length);
        }

        // Checks intervals sizes.
        for ( int i = 0; i<lower.length; i++ )
        {
            if ( ! ( upper[i]>=lower[i] ) )
            {
                throw new DimensionException(Double.valueOf(upper[i]), Double.valueOf(lower[i]), true);
            }
        }

        function = f;
        mappings = new Mapping[lower.length];
        for (int i = 0; i < mappings.length; i++) {
            if (Double.isInfinite(lower[i])) {
                if (Double.isInfinite(upper[i])) {
                    // Neither upper nor lower bounds.
                    mappings[i] = new Unbounded(null);
                } else {
                    // Only upper bound.
                    mappings[i] = new UpperBounded(upper[i]);
                }
            } else {
                if (Double.isInfinite(upper[i])) {
                    // Only lower bound.
                    mappings[i] = new LowerBounded(lower[i]);
                } else {
                    // Upper and lower bounds.
                    mappings[i] = new BoundedInterval(lower[i], upper[i]);
                }
            }
        }
    }
}
