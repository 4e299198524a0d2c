/*
 * Tracks the largest value passed to accept and counts every call, starting from a NaN max and a
 * zero count; evaluate instead finds the maximum over an array range without touching that state.
 */
package unnamed;

import java.io.Serializable;

public class RunningMax extends AbstractStatistic implements
        Serializable{

    private static final long serialVersionUID = -5593383832225844641L;
    private long count;
    private double max;

    public RunningMax(final RunningMax stat) {
        copyInto(stat, this);
    }

    public RunningMax() {
        super();
        count = 0L;
        max = Double.NaN;
    }

    @Override
    public double getMax() {
        return max;
    }

    @Override
    public void accept( double value ) {
        // The NaN test lets the first value replace the initial NaN; a later NaN fails the
        // comparison and is ignored but still counted.
        if( value > max || Double.isNaN( max )) {
            max = value;
        }
        count++;
    }

    @Override
    public RunningMax copy() {
        RunningMax result = new RunningMax();
        copyInto(this, result);
        return result;
    }

    @Override
    public void clear() {
        max = Double.NaN;
        count = 0;
    }

    @Override
    public double evaluate(double[] values, int begin, int length) {
        double maxResult = Double.NaN;
        if (isValidRange(values, begin, length)) {
            // Starts from the first element even if it is NaN; because comparisons with NaN are
            // false, the first non-NaN element then replaces it. An invalid range returns NaN.
            maxResult = values[begin];
            for (int i = begin; i < begin + length; i++) {
                if (!Double.isNaN( values[i] ))
                    maxResult = (maxResult > values[i]) ? maxResult
                            : values[i];
            }
        }
        return maxResult;
    }

    public long getCount() {
        return count;
    }

    public static void copyInto(final RunningMax source, final RunningMax dest) {
        dest.setData(source.getData());
        dest.count = source.count;
        dest.max = source.max;
    }

}
