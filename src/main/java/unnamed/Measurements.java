/*
 * Read-only contract: a long count and six double accessors, with no implementation.
 */
package unnamed;

public abstract interface Measurements
{
    public abstract long getCount();

    public abstract double getMin();

    public abstract double getMax();

    public abstract double getSpan();

    public abstract double getCenter();

    public abstract double getMid();

    public abstract double getValue();
}
