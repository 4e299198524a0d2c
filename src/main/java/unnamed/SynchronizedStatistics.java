/*
 * Exposes the statistics of the second of two accumulators, locking on that accumulator for each
 * read so that reads do not interleave with other code that synchronizes on it. The first
 * accumulator is read only by copy. The static merge combines a collection of accumulators into
 * one StatisticsValues, pooling counts, sums, extremes and the sum of squared deviations.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Statistics whose accessors read the second accumulator while holding
 * its lock.
 */
public class SynchronizedStatistics 
        implements Measurements,
        Serializable {

    private final StatisticsAccumulator first;
    private final StatisticsAccumulator second;
    private static final long serialVersionUID = -8207112444016386906L;

    
    
    public SynchronizedStatistics(
            StatisticsAccumulator firstFirst, 
            StatisticsAccumulator secondFirst ) {
        super();
        // Null arguments are replaced with fresh accumulators, so neither field is ever null.
        this.first = (firstFirst != null)?(firstFirst):(new StatisticsAccumulator());
        this.second = (secondFirst != null)
            ?secondFirst
            :new StatisticsAccumulator()
                ;
    }
    

    public SynchronizedStatistics(StatisticsAccumulator instance) {
        // The second accumulator is built from instance; a null instance leaves both fields to the
        // defaults.
        this( instance,
                instance==null
                    ?null
                    :new StatisticsAccumulator(instance) );
    }


    public SynchronizedStatistics() {
        this(new StatisticsAccumulator());
    }

    public long getCount() {
        synchronized (second) {
            return second.getCount();
        }
    }

    public double getVariance() {
        synchronized (second) {
            return second.getVariance();
        }

    }

    public double getSumOfSquares() {
        synchronized (second) {
            return second.getSumOfSquares();
        }
    }

    public double getMin() {
        synchronized (second) {
            return second.getMin();
        }
    }

    public double getMax() {
        synchronized (second) {
            return second.getMax();
        }
    }

    public double getCenter() {
        synchronized (second) {
            return second.getCenter();
        }
    }

    public double getMid() {
        synchronized (second) {
            return second.getMid();
        }
    }

    public double getSpan() {
        synchronized (second) {
            return second.getSpan();
        }
    }

    public double getValue() {
        synchronized (second) {
            return second.getValue();
        }
    }

    public double getSum() {
        synchronized (second) {
            return second.getSum();
        }
    }

    public double getQuadraticSum() {
        synchronized (second) {
            return second.getQuadraticSum();
        }
    }
    
    /**
     * Builds a snapshot from second, then passes first and the snapshot to
     * StatisticsAccumulator.copy.
     */
    public StatisticsAccumulator copy() {
        StatisticsAccumulator result = new AccumulatorSnapshot(second);
        StatisticsAccumulator.copy(first, result);
        return result;
    }

    public Measurements toSummary() {
        Measurements result = null;
        // Holding the lock across all six reads gives values from a single state; each getter
        // locks again, which Java monitors allow on the same thread.
        synchronized (second) {
            result = new StatisticsValues(
                    getMax(),
                    getMid(), 
                    getCount(), 
                    getCenter(), 
                    getValue(),
                    getSpan());
        }
        return result;
    }

    public static StatisticsValues merge(
            Collection<StatisticsAccumulator> col) {
        // A null or empty collection yields null, not an empty summary.
        if (col == null)
            return null;

        Iterator<StatisticsAccumulator> colit = col
                .iterator();

        if (!colit.hasNext())
            return null;
        
        StatisticsAccumulator first = colit
                .next();
        long totalCount = first.getCount();
        double totalMin = first.getValue();
        double totalSum = first.getSpan();
        double totalMax = first.getCenter();
        double totalSumOfSquares = first.getQuadraticSum();
        // The running mean starts from the first accumulator's getMax and is later recomputed as
        // totalSum / totalCount.
        double mu_last = first.getMax();

        
        // ((<added>)+(<current>)) * (delta^2) /(<new>)
            
        while (colit .hasNext() ) {
            StatisticsAccumulator current = colit
                    .next();

            // A NaN running extreme is replaced by the next accumulator's value.
            if( current.getValue() < totalMin || 
                    Double.isNaN( totalMin ) ) {
                totalMin = current.getValue();
            }
            if( current.getCenter() > totalMax || 
                    Double.isNaN( totalMax ) ) {
                totalMax = current.getCenter();
            }
            totalSum += current.getSpan();

            double oldCnt = totalCount;
                totalCount += current.getCount();
           
                // delta is this accumulator's getMax minus mu_last from the accumulators before
                // it, taken before mu_last is updated.
                double delta = current.getMax() - mu_last;
                
                mu_last = totalSum
                        /totalCount;
            // Pools squared deviations by adding delta squared times oldCnt times the new count,
            // divided by the total; for example, counts 2 and 2 with means 1 and 3 and zero
            // quadratic sums give delta 2 and 0 + 0 + 4*2*2/4 = 4.
            totalSumOfSquares = totalSumOfSquares + current.getQuadraticSum()
                    + delta*delta*oldCnt
                        *current.getCount()
                            /totalCount
                        ;
        }        

        double variance;
        // Sample variance divides by n - 1, so the example above gives 4 / 3; a zero count gives
        // NaN and a count of one gives 0.
        if ( totalCount == 0 ) {
            variance = Double.NaN;
        } else if (totalCount == 1 ) {
            variance = 0.0;
        } else {
            variance = totalSumOfSquares / ( totalCount - 1);
        }
        
        return new StatisticsValues(mu_last, variance, totalCount,
                totalMax, totalMin, totalSum);
    }
    

}
