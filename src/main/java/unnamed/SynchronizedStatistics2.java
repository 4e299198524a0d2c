/*
 * Adds locking to StatisticsBase by overriding its public operations as synchronized methods that
 * do nothing more than call the superclass. Each call holds this instance's monitor for its whole
 * duration, so reads and updates never interleave inside a single call. The lock is released
 * before the result goes back to the caller.
 */
package unnamed;

public class SynchronizedStatistics2 extends StatisticsBase
{
    /**
     * Fixes the serialized form's identity so that stored instances keep deserializing as long as
     * this value stays the same.
     */
    private static final long serialVersionUID = 7099834153347155363L;

    public SynchronizedStatistics2(int size, boolean upright)
    {
        super(size, upright);
    }

    @Override
    public synchronized String toString()
    {
        return super.toString();
    }

    @Override
    public synchronized void setElements(Accumulator[] elements)
            throws DimensionException3, MessageException
    {
        // A replacement of the elements cannot overlap a concurrent read such as getValues or
        // getCount.
        super.setElements(elements);
    }

    @Override
    public synchronized double[] getValues()
    {
        return super.getValues();
    }

    @Override
    public synchronized Accumulator[] getElements()
    {
        return super.getElements();
    }

    @Override
    public synchronized Accumulator[] getSnapshot()
    {
        return super.getSnapshot();
    }

    @Override
    public synchronized double[] getSorted()
    {
        return super.getSorted();
    }

    @Override
    public synchronized void addAll(Accumulator[] in)
            throws DimensionException3, MessageException
    {
        // If adding, removing or inserting spans several calls, those calls are not atomic as a
        // group; callers must synchronize on this instance themselves to make the sequence
        // indivisible.
        super.addAll(in);
    }

    @Override
    public synchronized void removeAll(Accumulator[] in)
            throws DimensionException3, MessageException
    {
        super.removeAll(in);
    }

    @Override
    public synchronized Metric getMetric()
    {
        return super.getMetric();
    }

    @Override
    public synchronized int hashCode()
    {
        // hashCode and equals are locked too, so they read a consistent state while another thread
        // is mutating.
        return super.hashCode();
    }


    @Override
    public synchronized void insert(Accumulator[] in)
            throws DimensionException3, MessageException
    {
        super.insert(in);
    }

    @Override
    public synchronized void clearAll()
    {
        super.clearAll();
    }

    @Override
    public synchronized boolean equals(Object that)
    {
        // Only this instance's monitor is held, not the monitor of the object being compared.
        return super.equals(that);
    }

    @Override
    public synchronized double[] getSamples()
    {
        return super.getSamples();
    }

    @Override
    public synchronized double[] getValuesCopy()
    {
        return super.getValuesCopy();
    }

    @Override
    public synchronized void addElements(Accumulator[] elements)
            throws DimensionException3, MessageException
    {
        super.addElements(elements);
    }

    @Override
    public synchronized Accumulator[] getWindow()
    {
        return super.getWindow();
    }

    @Override
    public synchronized long getCount()
    {
        return super.getCount();
    }

    @Override
    public synchronized Accumulator[] getMinMax()
    {
        return super.getMinMax();
    }

    @Override
    public synchronized int size()
    {
        return super.size();
    }

    @Override
    public synchronized double[] toArray()
    {
        // Whatever the superclass returns is handed over after the lock is released, so later use
        // of that result is outside the lock.
        return super.toArray();
    }

    @Override
    public synchronized double[] getStats()
    {
        return super.getStats();
    }

    @Override
    public synchronized void setAll(Accumulator[] elements)
            throws DimensionException3, MessageException
    {
        super.setAll(elements);
    }

    @Override
    public synchronized double[] getResults()
    {
        return super.getResults();
    }

    @Override
    public synchronized void setValues(double[] values)
            throws DimensionException3
    {
        // Values are replaced under the same lock that guards setItems and the element setters.
        super.setValues(values);
    }

    @Override
    public synchronized void setItems(Accumulator[] in)
            throws DimensionException3, MessageException
    {
        super.setItems(in);
    }

    @Override
    public synchronized Accumulator[] getItems()
    {
        return super.getItems();
    }

    @Override
    public synchronized Accumulator[] getItemsCopy()
    {
        return super.getItemsCopy();
    }

    @Override
    public synchronized Accumulator[] getElementsCopy()
    {
        return super.getElementsCopy();
    }


    @Override
    public synchronized double[] getSortedCopy()
    {
        return super.getSortedCopy();
    }
}
