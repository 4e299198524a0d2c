/*
 * Computes sample variance in two ways. One is incrementally, from a MomentSums accumulator that
 * increment feeds and getResult reads. The other is directly over array ranges, plain or weighted,
 * using a two-pass deviation sum. biasCorrection chooses an n-1 or n divisor in every path. When
 * storeMoments is false the accumulator belongs to its supplier, and increment and clear leave it
 * alone.
 */
package unnamed;

import java.io.Serializable;

public class Variance extends RealStatisticBase implements Serializable, Statistic {

    private static final long serialVersionUID = -9111962718267217978L;

    /**
     * This is the running count and second moment that getResult reads. It may be shared with
     * whoever passed it in.
     */
    public MomentSums moments = null;
    /**
     * When false, increment and clear do not touch moments, so some other owner must update it.
     */
    public boolean storeMoments =true;

    private boolean biasCorrection = true;

    public Variance() {
        moments = new MomentSums();
    }

    public Variance(boolean isBiasCorrected) {
        moments = new MomentSums();
        this.biasCorrection = isBiasCorrected;
    }

    public Variance(Variance original) throws NullArgumentException {
        super();
        // copyInto gives the new instance its own copy of the moments, even when the source was
        // sharing an external accumulator.
        copyInto(original, this);
    }

    public Variance(MomentSums stats) {
        this.storeMoments = false;
        this.moments = stats;
    }

    public Variance(boolean isBiasCorrected, MomentSums m) {
        super();
        this.storeMoments = false;
        this.moments = m;
        this.biasCorrection = isBiasCorrected;
    }

    @Override
    public void increment(double d) {
        if (storeMoments) {
            moments.increment(d);
        }
    }

    @Override
    public double getResult() {
        // No data gives NaN and one value gives 0. For example, with 1, 2 and 3 the second moment
        // is 2, so the result is 2/2 = 1 with bias correction, or 2/3 without it.
        if (moments.count == 0) {
            return Double.NaN;
        } else if (moments.count == 1) {
            return 0d;
        } else {
            if (biasCorrection) {
                return moments.secondMoment / ((double)moments.count - 1.0d);
            } else {
                return moments.secondMoment / (double)moments.count;
            }
        }
    }

    public long getN() {
        return moments.getN();
    }

    @Override
    public double evaluate(double[] values) throws LocalizedArgumentException2 {
        if (values == null)
        throw new NullArgumentException(ErrorConstants.NULL_ARGUMENT);
        return evaluate(values, 0, values.length);
    }

    @Override
    public double evaluate(double[] values, int begin, int length) throws LocalizedArgumentException2 {
        double var = Double.NaN;
        if (isValidRange(values, begin, length)) {
            // The stored moments are reset before the array is used, so a later getResult no
            // longer reflects earlier increments.
            this.clear();
            if (length == 1) {
                var = 0.0;
            } else if (length > 1) {
                MeanCalculator calculator = new MeanCalculator();
                var = varianceAround(values, calculator.evaluate(values, begin, length), begin, length);
            }
        }
        // A range rejected by isValidRange, or an accepted range of length 0, returns NaN.
        return var;
    }

    public double varianceAround(double[] values, double mean) throws LocalizedArgumentException2 {
        return varianceAround(values, mean, 0, values.length);
    }

    public double varianceAround(double[] values, double mean, int begin, int length) throws LocalizedArgumentException2 {

        double var = Double.NaN;

        if (isValidRange(values, begin, length)) {
            if (length == 1) {
                var = 0.0;
            } else if (length > 1) {
                double accum = 0.0;
                double dev = 0.0;
                double accum2 = 0.0;
                for (int i = begin; i < begin + length; i++) {
                    dev = values[i] - mean;
                    accum += dev * dev;
                    // accum2 sums the raw deviations. It is zero for an exact mean, and
                    // subtracting accum2²/len corrects for rounding error in the mean. For 1, 2
                    // and 3 with a mean of 2, accum is 2 and accum2 is 0, so the result is 2/(3-1)
                    // = 1.
                    accum2 += dev;
                }
                double len = length;
                if (biasCorrection) {
                    var = (accum - (accum2 * accum2 / len)) / (len - 1.0);
                } else {
                    var = (accum - (accum2 * accum2 / len)) / len;
                }
            }
        }
        return var;
    }

    public double weightedVariance(double[] values, double[] weights) throws LocalizedArgumentException2 {
        return weightedVariance(values, weights, 0, values.length);
    }

    public double weightedVariance(double[] values, double[] weights, double mean) throws LocalizedArgumentException2 {
        return weightedVariance(values, weights, mean, 0, values.length);
    }

    public double weightedVariance(double[] values, double[] weights, int begin, int length) throws LocalizedArgumentException2 {

        double var = Double.NaN;

        if (isValidWeighted(values, weights, begin, length)) {
            this.clear();
            if (length == 1) {
                var = 0.0;
            } else if (length > 1) {
                MeanCalculator calculator = new MeanCalculator();
                // Only this overload clears the stored moments and computes the weighted mean
                // itself. The overload that takes a mean leaves the moments untouched.
                var = weightedVariance(values, weights, calculator.evaluateWeighted(values, weights, begin, length), begin, length);
            }
        }
        return var;
    }

    public double weightedVariance(double[] values, double[] weights, double mean, int begin, int length) throws LocalizedArgumentException2 {

        double var = Double.NaN;
        
        if (isValidWeighted(values, weights, begin, length)) {

            if (length == 1) {
                var = 0.0;
            } else if (length > 1) {
                double accum = 0.0;
                double dev = 0.0;
                double accum2 = 0.0;

                for (int i = begin; i < begin + length; i++) {
                    dev = values[i] - mean;
                    accum +=  weights[i] * (dev * dev);
                    accum2 += weights[i] * dev;
                }

                // The weights are summed in a second loop over the same range, and that total
                // replaces the count in the divisor.
                double sumWts = 0.0;
                for (int i = begin; i < begin + length; i++) {
                    sumWts += weights[i];
                }
                if (biasCorrection) {
                    // With all weights equal to 1, sumWts equals the length, so the result matches
                    // the unweighted varianceAround.
                    var = (accum - (accum2 * accum2 / sumWts)) / (sumWts - 1.0);
                } else {
                    var = (accum - (accum2 * accum2 / sumWts)) / sumWts;
                }
            }
        }
        return var;
    }

    public void setBiasCorrection(boolean val) {
        biasCorrection = val;
    }

    public boolean isBiasCorrection() {
        return biasCorrection;
    }

    @Override
    public void clear() {
        if (storeMoments) {
            moments.clear();
        }
    }

    @Override
    public Variance copy() {
        Variance result = new Variance();
        copyInto(this, result);
        return result;
    }

    public static void copyInto(Variance source, Variance dest) throws NullArgumentException {
        // Both arguments are checked before any state is copied. The source's moments are copied
        // rather than shared, and its storeMoments flag is carried across.
        NullCheck.check(source);
        NullCheck.check(dest);
        dest.setState(source.getState());
        dest.moments = source.moments.copy();
        dest.biasCorrection = source.biasCorrection;
        dest.storeMoments = source.storeMoments;
    }
}
