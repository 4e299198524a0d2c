package unnamed;

/**
 * Abstract base class for evaluations over a stored sample array.
 */
public abstract class AbstractSampleSet implements StatisticFunction {

    /** Stored values, null if non-existent. */
    private double[] samples;

    public double[] getSamples() {
        return (samples == null) ? null : samples.clone();
    }

    /**
     * Evaluate the function over the designated sample set range.
     *
     * @param values
     *            the sample set
     * @param begin
     *            beginning array index
     * @param length
     *            number of entries
     */
    public abstract double evaluateRange(final double[] values,
            final int begin, final int length);

    public abstract StatisticFunction copyDistribution();

    /**
     * Given a sample set, check if the range parameters are sane.
     *
     * @param values
     *            the sample set
     * @param begin
     *            the starting index (inclusive)
     * @param length
     *            the length of the range
     * @return {@code true} if the range has positive length, {@code false}
     *         otherwise
     * @throws NullInputException
     *             if the dataset is null
     * @throws NumericValue
     *             if {@code begin} is negative
     * @throws NumericValue
     *             if {@code length} is negative
     */
    public boolean checkRange(final double[] values, final int begin,
            final int length) {
        if (values == null) {
            throw new NullInputException(ErrorKeys.NULL_INPUT);
        }
        if (begin < 0) {
            throw new NumericValue(ErrorKeys.NEGATIVE_BEGIN, begin);
        }
        if (length < 0) {
            throw new NumericValue(ErrorKeys.NEGATIVE_LENGTH,
                    length);
        }
        if (begin + length > values.length) {
            throw ExceptionFactory.create(ErrorKeys.RANGE_EXCEEDS_LENGTH);
        }
        if (length == 0) {
            return false;
        }
        return true;
    }

    public void setSamples(final double[] values) {
        this.samples = (values == null) ? null : values.clone();
    }

    public void setSamplesRange(final double[] values, final int begin,
            final int length) {
        this.samples = new double[length];
        System.arraycopy(values, begin, this.samples, 0, length);
    }

    public double getSum() {
        return evaluate(samples);
    }

    /**
     * Given weighted data, check if the range parameters are sane.
     *
     * @param value
     *            the value set
     * @param weight
     *            the weight set
     * @param begin
     *            the starting index (inclusive)
     * @param length
     *            the length of the range
     * @return {@code true} if the range has positive length, {@code false}
     *         otherwise
     * @throws NullInputException
     *             if the {@code weight} dataset is null
     * @throws LengthMismatchException
     *             if the two datasets have different lengths
     */
    public boolean checkWeights(final double[] value, final double[] weight,
            final int begin, final int length) {
        if (weight == null) {
            throw new NullInputException(ErrorKeys.NULL_INPUT);
        }
        if (weight.length != value.length) {
            throw new LengthMismatchException(weight.length,
                    value.length);
        }
        boolean hasPositive = false;
        for (int i = begin; i < begin + length; i++) {
            if (Double.isNaN(weight[i])) {
                throw ExceptionFactory.create(ErrorKeys.NAN_WEIGHT, i);
            } else if (Double.isInfinite(weight[i])) {
                throw ExceptionFactory.create(ErrorKeys.INFINITE_WEIGHT,
                        weight[i], i);
            } else if (weight[i] < 0) {
                throw ExceptionFactory.create(ErrorKeys.NEGATIVE_WEIGHT, i,
                        weight[i]);
            } else if (!hasPositive && weight[i] > 0) {
                hasPositive = true;
            }
        }
        if (!hasPositive) {
            throw ExceptionFactory.create(ErrorKeys.ALL_WEIGHTS_ZERO);
        }
        return checkRange(value, begin, length);
    }

    public double[] samplesField() {
        return samples;
    }

    /**
     * Evaluates the whole array after checking that it is not {@code null}.
     *
     * @throws NullInputException
     *             if {@code values} is {@code null}.
     * @see #checkRange(double[], int, int)
     */
    public double evaluate(final double[] values) {
        checkRange(values, 0, 0);
        return evaluateRange(values, 0, values.length);
    }

}
