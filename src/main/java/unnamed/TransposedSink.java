package unnamed;

/**
 * Sink that writes each received entry into the target at the transposed position.
 */
public class TransposedSink extends EmptyAdapter
{
    public final AbstractMatrix source;
    public final Metric target;

    public TransposedSink(final AbstractMatrix target, final Metric sym)
    {
        this.source = target;
        this.target = sym;
    }

    @Override
    public void setParameter(int row, int column, double value)
    {
        target.setEntry(column, row, value);
    }
}
