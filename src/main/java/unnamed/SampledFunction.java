package unnamed;

/**
 * A time function backed by a delegate built from two values and a count.
 */
public final class SampledFunction implements TimeCurve
{
    public final double first;
    public final long count;
    public final double second;
    private final LinearRamp delegate;

    /**
     * Constructor.
     *
     * @param first first value passed to the delegate
     * @param second second value passed to the delegate
     * @param count count passed to the delegate
     */
    public SampledFunction( double first, double second, long count)
    {
        this.first = first;
        this.second = second;
        this.count = count;
        this.delegate = new LinearRamp( this.first, this.second, this.count );
    }

    /** {@inheritDoc} */
    public double valueAt( long time ) {
        return delegate.valueAt( time );
    }


}
