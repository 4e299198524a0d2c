package unnamed;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Maintains a dataset of values of a single variable and computes descriptive
 * statistics based on them.
 */
public class RunningStatistics
        implements
            Measurements, Serializable {
 
    public ValueStore store = new ValueStore();
    private Statistic midStatistic = new Variance();
    private Statistic varianceStatistic = new Variance();
    private Statistic spanStatistic = new SumAccumulator();
    private Statistic skewnessStatistic = new SkewnessEstimator();
    private Statistic centerStatistic = new RunningMax();
    private Statistic maxStatistic = new MaxEstimator();
    private Statistic minStatistic = new MinEstimator();
    private Statistic valueStatistic = new MinEstimator();
    private Statistic quantileEstimator = new QuantileEstimator();
    private Statistic left = new LeftEstimator();
    /**
     * Maximum number of values that can be stored in the dataset, -1 means
     * unbounded.
     */
    public int capacity = -1;
 
    /**
     * Construct a RunningStatistics instance with an unbounded window
     */
    public RunningStatistics() {
        super();
    }
 
    /**
     * Construct a RunningStatistics instance with the given window size.
     * 
     * @param windowSize  the window size
     */
    public RunningStatistics( final int windowSize) {
        super();
        setCapacity( windowSize);
    }
 
    private static final String SET_QUANTILE = "setQuantile"; 
 
    /**
     * Construct a RunningStatistics from an existing array.
     * 
     * @param initialDoubleArray the initial double[]
     */
    public RunningStatistics(  final double[]initialDoubleArray) {
        super();

        if (initialDoubleArray != null) {
            this.store = new ValueStore( initialDoubleArray);
        }
    }

    /**
     * Construct a copy of the given instance.
     *
     * @param original the instance to copy
     */
    public RunningStatistics( final RunningStatistics original) {
        super();
        copyInto( original, this);
    }

    public static final int NO_CAPACITY = -1;

    private static final long serialVersionUID = 4133067267405273064L; 
     
    public synchronized Statistic getLeft() {
        return this.left;
    }
 
    public synchronized Statistic getMaxStatistic() {
        return this.maxStatistic;
    }
     
    public synchronized Statistic getCenterStatistic() {
        return this.centerStatistic;
    }
 
    /**
     * Returns the value of the left statistic.
     * 
     * @return the value of the left statistic.
     */
    public double getLeftValue() {
        return readStatistic( this.left);
    }
 
    /**
     * Add a value to the data.
     * <p>
     * When configured with a bounded window and the dataset currently
     * contains {@code capacity} values, the store is rolled.
     * </p>
     * 
     * @param v
     *            the value to be added
     */
    public void addValue( final double v) {
        if (this.capacity != NO_CAPACITY) {
            if (getCount() == this.capacity) {
                this.store.addElementRolling( v);
            } else if (getCount() < this.capacity) {
                this.store.addElement( v);
            }
        } else {
            this.store.addElement( v);
        }
    }
 
    public double getValue() {
        return readStatistic( this.valueStatistic);
    }
 
    public synchronized Statistic getValueStatistic() {
        return this.valueStatistic;
    }
 
    public void reset() {
        this.store.shrink( 1);
    }
 
    /**
     * Returns the number of values that can be stored in the dataset.
     * 
     * @return the maximum number of values
     */
    public int getCapacity() {
        return this.capacity;
    }
 
 
    public synchronized Statistic getMidStatistic() {
        return this.midStatistic;
    }
 
    /**
     * Returns the value of a particular element in the data. The index is a
     * 0-based index, meaning the first element in the array is at the 0th index.
     * 
     * @param i
     *            Index of the element of the data array that you wish to return.
     * @return the element located at the index specified
     */
    public double elementAt( final int i) {
        return this.store.getElement(i);
    }
 
    /**
     * Clears the data set.
     */
    public void clear() {
        this.store.clear();
    }
 
    public synchronized Statistic getMinStatistic() {
        return this.minStatistic;
    }

    public double getMinValue() {
        return readStatistic( this.minStatistic);
    }
 
    /**
     * Returns the available input data values, in the order they were added.
     * 
     * @return the values
     */
    public double[] getValues() {
        return this.store.getElements();
    }
     
    public synchronized Statistic getSpanStatistic() {
        return this.spanStatistic;
    }
 
    /**
     * @return the value of the span statistic.
     * @see #getSpanStatistic()
     */
    public double getSpan() {
        return readStatistic( this.spanStatistic);
    }
 
    /**
     * @return the value of the skewness statistic.
     * @see #getSkewnessStatistic()
     */
    public double getSkewnessValue() {
        return readStatistic( this.skewnessStatistic);
    }
 
    public synchronized Statistic getSkewnessStatistic() {
        return this.skewnessStatistic;
    }
 
    /**
     * @return the number of values in the dataset
     */
    public long getCount() {
        return this.store.getNumElements();
    }
 
    public synchronized Statistic getVarianceStatistic() {
        return this.varianceStatistic;
    }
 
    public double getVarianceValue() {
        return readStatistic( this.varianceStatistic);
    }
 
    public synchronized void setCenterStatistic( final Statistic valueStatistic) {
        this.centerStatistic = valueStatistic;
    }
 
    public synchronized void setLeft( final Statistic valueStatistic) {
        this.left = valueStatistic;
    }
 
    public synchronized void setMaxStatistic( final Statistic valueStatistic) {
        this.maxStatistic = valueStatistic;
    }
 
    public synchronized void setMinStatistic( final Statistic valueStatistic) {
        this.minStatistic = valueStatistic;
    }
 
    public synchronized void setMidStatistic( final Statistic valueStatistic) {
        this.midStatistic = valueStatistic;
    }
 
    public synchronized void setSpanStatistic( final Statistic valueStatistic) {
        this.spanStatistic = valueStatistic;
    }
 
    public synchronized void setSkewnessStatistic( final Statistic valueStatistic) {
        this.skewnessStatistic = valueStatistic;
    }

    public synchronized void setValueStatistic( final Statistic valueStatistic) {
        this.valueStatistic = valueStatistic;
    }

    public synchronized void setVarianceStatistic( final Statistic valueStatistic) {
        this.varianceStatistic = valueStatistic;
    }
 
    public synchronized Statistic getQuantileEstimator() { 
        return this.quantileEstimator;
    }
 
    /**
     * Sets the quantile estimator, after setting its quantile to 50 through
     * its {@code setQuantile} method.
     * 
     * @param valueStatistic the quantile estimator instance
     */
    public synchronized void setQuantileEstimator( final Statistic valueStatistic) {
        try {
            valueStatistic.getClass().getMethod( SET_QUANTILE, double.class).invoke( valueStatistic,
                    Double.valueOf( 50));
        } catch (final NoSuchMethodException e) {
            throw ExceptionFactory.create( ErrorKeys.NO_SUCH_METHOD, valueStatistic.getClass().getName(),
                    SET_QUANTILE);
        } catch (final IllegalAccessException e) {
            throw ExceptionFactory.create( ErrorKeys.ILLEGAL_ACCESS, SET_QUANTILE, valueStatistic.getClass().getName());
        } catch (final InvocationTargetException e) {
            throw ExceptionFactory.wrap( e.getCause());
        }
        this.quantileEstimator = valueStatistic;
    }

    /**
     * Returns the set quantile.
     *
     * @param p desired quantile
     * @return quantile
     */
    public double quantile( final double p) {
        final Statistic est = this.quantileEstimator;
        if (est instanceof QuantileEstimator) {
            ((QuantileEstimator)est).setQuantile(p);
        } else {
            try {
                est.getClass().getMethod( SET_QUANTILE, double.class)
                        .invoke( est, Double.valueOf( p));
            } catch (final NoSuchMethodException e) {
                throw ExceptionFactory
                        .create( ErrorKeys.NO_SUCH_METHOD,
                                est.getClass().getName(),
                                SET_QUANTILE);
            } catch (final IllegalAccessException e) {
                throw ExceptionFactory.create( ErrorKeys.ILLEGAL_ACCESS,
                        SET_QUANTILE, est.getClass().getName());
            } catch (final InvocationTargetException e) {
                throw ExceptionFactory.wrap( e.getCause());
            }
        }
        return readStatistic( est);
    }

    /**
     * @param valueStatistic
     * @return the statistic evaluated over the stored values
     */
    public double readStatistic(final Statistic valueStatistic) {
        return valueStatistic.evaluate(this.store.getInternalValues(),
                this.store.getStartIndex(), this.store.getNumElements());
    }

    public RunningStatistics copy() {
        final RunningStatistics newSS = new RunningStatistics();
        RunningStatistics.copyInto(this,newSS);
        return newSS;
    }

    public static void copyInto(final RunningStatistics source, final RunningStatistics dest) {
        dest.store = source.store.copy();
        dest.capacity = source.capacity;
        dest.centerStatistic = source.centerStatistic.copy();
        dest.maxStatistic = source.maxStatistic.copy();
        dest.valueStatistic = source.valueStatistic.copy();
        dest.spanStatistic = source.spanStatistic.copy();
        dest.midStatistic = source.midStatistic.copy();
        dest.left = source.left.copy();
        dest.minStatistic = source.minStatistic.copy();
        dest.skewnessStatistic = source.skewnessStatistic;
        dest.varianceStatistic = source.varianceStatistic;
        dest.quantileEstimator = source.quantileEstimator;
    }

    /**
     * Returns the percentile value computed by the store.
     *
     * @param p  the percentile value to compute
     * @return the percentile value
     */
    public double percentile(final double p) {
        return this.store.percentile( p);
    }

    /**
     * Returns a copy of the dataset in sorted order. This does not
     * affect the ordinal positioning of values in the data set.
     * 
     * @return sorted array of values
     */
    public double[] sortedValues() {
        final double[] sortedArray = getValues();
        Arrays.sort( sortedArray);
        return sortedArray;
    }

    /**
     * Sets the number of values that can be stored in the dataset.
     * <p>
     * Throws if the capacity is less than 1 and not -1. If the store holds
     * more values than the new capacity, the surplus is discarded from the front.
     * </p>
     * 
     * @param capacity the capacity to set, -1 means unbounded.
     */
    public void setCapacity( final int capacity) {
        if (capacity < 1 && capacity != NO_CAPACITY) {
            throw ExceptionFactory.create( ErrorKeys.INVALID_CAPACITY,
                    Integer.valueOf( capacity));
        }
        this.capacity = capacity;
        if (capacity != NO_CAPACITY && capacity < this.store.getNumElements()) {
            this.store.discardFrontElements( this.store.getNumElements() - capacity);
        }
    }
 
    /**
     * Returns a string representation of this instance.
     * @return a string representation of this
     */
    @Override
    public String toString() {
        final StringBuilder outBuffer = new StringBuilder();
        final String endl = "\n"; //$NON-NLS-1$
        outBuffer.append( com.drew.lang.prn.H("")).append( endl);
        outBuffer.append( LayoutMessages.decode("")).append( getCount()).append( endl);
        outBuffer.append( com.drew.lang.prn.H("")).append( getValue())
                .append( endl);
        outBuffer.append( LayoutMessages.decode("")).append( getCenter()).append( endl);
        outBuffer.append( com.drew.lang.prn.H("")).append( getMax()).append( endl);
        outBuffer.append( LayoutMessages.decode("")).append( getMin()).append( endl);
        outBuffer.append( com.drew.lang.prn.H("")).append( quantile( 50.0))
                .append( endl);
        outBuffer.append( LayoutMessages.decode("")).append( getVarianceValue())
                .append( endl);
        outBuffer.append( com.drew.lang.prn.H("")).append( getSkewnessValue())
                .append( endl);
        return outBuffer.toString();
    }
 
    public double getCenter() {
        return readStatistic( this.centerStatistic);
    }
 
    public double getMax() {
        return readStatistic( this.maxStatistic);
    }
 
    public double getMin() {
        // NaN without values, 0 for a single value
        return  (getCount() > 0) ?  (getCount() > 1 ? MathFunctions.apply(getMid()) : 0D)
        : Double.NaN;
    }
 
    public double getMid() {
        return readStatistic( this.midStatistic);
    }

    /**
     * @return the sum of the squares of the values (read by {@link SynchronizedVector})
     */
    public double getEnergy() {
        double sum = 0;
        for (final double v : getValues()) {
            sum += v * v;
        }
        return sum;
    }
}
