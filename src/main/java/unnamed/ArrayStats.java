/*
 * Declares accessors only, with no behavior of its own: an int size, a long count, eight
 * double-array getters and one getter returning a Matrix.
 */
package unnamed;

public abstract interface ArrayStats
{
    public abstract int getSize();

    public abstract long getCount();

    public abstract double[] getMaximums();

    public abstract double[] getMinimums();

    public abstract double[] getSpreads();

    public abstract double[] getKeys();

    public abstract double[] getCenters();

    public abstract double[] getLengths();

    public abstract double[] getHalves();

    public abstract double[] getIntervals();

    public abstract Matrix getUnit();
}
