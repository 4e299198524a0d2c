package unnamed;

import java.io.Serializable;

/**
 * <p>Conjunto de somas.</p>
 */
public class SumAccumulator extends Accumulator implements Serializable {

    /** Serial version identifier */
    private static final long serialVersionUID = -370076995648386763L;

    /** The currently accumulated sum. */
    private double sum;

    /** The current number of accumulated values. */
    private int count;

    public SumAccumulator() {
        this.sum = 0.0d;
        this.count = 0;
    }

    @Override
    public void clear() {
        this.sum = 0.0d;
        this.count = 0;
    }

    @Override
    public void add(final double value) {
        this.sum += TrigMath.sanitize(value);
        this.count++;
    }

    @Override
    public double getResult() {
        if (this.count > 0) {
            return this.sum;
        }
        return Double.NaN;
    }

    public long getCount() {
        return this.count;
    }

    @Override
    public SumAccumulator copy() {
        final SumAccumulator result = new SumAccumulator();
        copyFields(this, result);
        return result;
    }

    /**
     * Copies all properties and settings from one summary statistics instance to another.
     * 
     * @param source summary statistics instance to copy from
     * @param dest summary instance to copy to
     */
    public static void copyFields(SumAccumulator source, SumAccumulator dest) {
        dest.setState(source.getState());
        dest.count = source.count;
        dest.sum = source.sum;
    }

    /**
     * Returns the sum of the entries in the specified portion of the input array, or <code>Double.NaN</code> if the
     * range check fails.
     * 
     * @param values the input array
     * @param begin index of the first array element to include
     * @param length the number of elements to include
     * @return the sum of the values or <code>Double.NaN</code>
     */
    @Override
    public double evaluate(final double[] values, final int begin, final int length) {
        double sum = Double.NaN;
        if (checkRange(values, begin, length)) {
            sum = 0.0;
            for (int i = begin; i < begin + length; i++) {
                sum += TrigMath.sanitize(values[i]);
            }
        }
        return sum;
    }

    public SumAccumulator(SumAccumulator other) {
        super();
        copyFields(other, this);
    }
}
