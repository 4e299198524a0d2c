/*
 * Static front for a set of statistic calculators. Each method forwards the whole array, or a
 * slice given by begin and length, to one shared calculator created once with the class. Only the
 * paired-array helpers and standardize compute results here. The paired helpers first check that
 * both arrays have the same length and enough elements.
 */
package unnamed;

/**
 * Static helpers that delegate to shared statistic calculators.
 */
public final class Statistics {

    /**
     * Every call goes to these same instances, so any state a calculator keeps between calls is
     * shared by all callers.
     */
    private static final Statistic harmonicMeanCalc = new HarmonicMeanCalc();
    private static final QuantileEstimator percentileCalc = new QuantileEstimator();
    private static final Statistic skewnessCalc = new SkewnessEstimator();
    private static final Statistic quadraticMeanCalc = new QuadraticMeanCalc();
    private static final Statistic standardDeviationCalc = new StandardDeviationCalc();
    /**
     * medianCalc is a separate QuantileEstimator from percentileCalc and is used through the
     * Statistic type with no percentile argument.
     */
    private static final Statistic medianCalc = new QuantileEstimator();
    private static final Statistic sumCalc = new SumAccumulator();
    private static final GeometricMeanCalc geometricMeanCalc = new GeometricMeanCalc();
    private static final Statistic varianceCalc = new Variance();
    private static final MomentCalc momentCalc = new MomentCalc();

	private Statistics() {}

    public static double standardDeviation(double[] values) {
        return standardDeviationCalc.evaluate(values);
    }

    public static double variance(double[] values) {
        return varianceCalc.evaluate(values);
    }

    public static double sum(double[] values) {
        return sumCalc.evaluate(values);
    }

    public static double medianOfRange(double[] values, int begin, int length) {
        return medianCalc.evaluate(values, begin, length);
    }

    public static double skewnessOfRange(double[] values, int begin, int length) {
        return skewnessCalc.evaluate(values, begin, length);
    }

    public static double standardDeviationOfRange(double[] values, int begin, int length) {
        return standardDeviationCalc.evaluate(values, begin, length);
    }

    public static double momentOfRange(double[] values, int begin, int length) {
        return momentCalc.evaluate(values, begin, length);
    }

    public static double momentAbout(double[] values, double center) {
        return momentCalc.evaluate(values, center);
    }

    public static double harmonicMeanOfRange(double[] values, int begin, int length) {
        return harmonicMeanCalc.evaluate(values, begin, length);
    }

    public static double quadraticMean(double[] values) {
        return quadraticMeanCalc.evaluate(values);
    }

    /**
     * Returns the sum of the element-wise differences of the two arrays.
     */
    public static double sumOfDifferences(double[] values1, double[] values2) throws
    	IllegalArgumentException {
    	// Checks come first: a length mismatch reports both lengths, and an empty first array
    	// reports that at least one value is needed.
    	int length = values1.length;
    	if (length != values2.length) {
    		throw ExceptionFactory.create(ErrorKeys.DIMENSIONS_MISMATCH, 
    			length, values2.length);
    	}
    	if (length < 1) {
    		throw ExceptionFactory.create(ErrorKeys.INSUFFICIENT_DATA,
    			values2.length, 1);
    	}
        double sum = 0.0;
        // Adds each pair's difference, e.g. {3, 5} and {1, 1} give 2 + 4 = 6.
        for (int i = 0; i < length; i++) {
            sum += values1[i] - values2[i];
        }
        return sum;
    }

    public static double geometricMean(double[] values) {
        return geometricMeanCalc.evaluate(values);
    }

    public static double moment(double[] values) {
        return momentCalc.evaluate(values);
    }

    /**
     * Returns a copy of the data shifted by the running mean and divided by
     * the running deviation.
     */
    public static double[] standardize(double[] data) {
		// Works in two passes: the first feeds every value to the accumulator, and the second maps
		// each x to (x - mean) / stdDev.
		RunningStatistics stats = new RunningStatistics();
		for (int i = 0; i < data.length; ++i) {
			stats.addValue(data[i]);
		}
		// The shift is read from the accumulator's getMax and the divisor from its getMin. A
		// divisor of 0 gives infinities, or NaN where x equals the shift.
		double mean = stats.getMax();
		double stdDev = stats.getMin();
		double[] result = new double[data.length];
		for (int i = 0; i < data.length; ++i) {
			result[i] = (data[i] - mean) / stdDev;
		}
		return result;
    }

    public static double quadraticMeanOfRange(double[] values, int begin, int length) {
        return quadraticMeanCalc.evaluate(values, begin, length);
    }

    public static double percentile(double[] values, double p) {
        return percentileCalc.evaluate(values, p);
    }

    public static double momentAboutRange(double[] values, double center,
     	int begin, int length) {
        return momentCalc.evaluate(values, center, begin, length);
    }

    public static double skewness(double[] values) {
        return skewnessCalc.evaluate(values);
    }

    public static double percentileOfRange(double[] values, int begin, int length, double p) {
        return percentileCalc.evaluate(values, begin, length, p);
    }

    public static double sumOfRange(double[] values, int begin, int length) {
        return sumCalc.evaluate(values, begin, length);
    }

    /**
     * Returns the sample variance of the element-wise differences of the two
     * arrays, taken about the given mean.
     */
    public static double sampleVarianceAbout(double[] values1, 
        double[] values2, double mean) throws IllegalArgumentException {
    	double sumSq = 0.0;
    	double sum = 0.0;
    	double difference = 0.0;
		int length = values1.length;
    	if (length != values2.length) {
    		throw ExceptionFactory.create(ErrorKeys.DIMENSIONS_MISMATCH,
    			length, values2.length);
    	}
    	// At least two pairs are required because the result divides by length - 1.
    	if (length < 2) {
    		throw ExceptionFactory.create(ErrorKeys.INSUFFICIENT_DATA,
    			length, 2);
    	}
        for (int i = 0; i < length; i++) {
			difference = values1[i] - values2[i];
            sumSq += (difference - mean) * (difference - mean);
            sum += (difference - mean);
        }
        // Computes (sumSq - sum*sum/n)/(n - 1), which algebraically equals the sample variance of
        // the differences for any mean; a mean near the true one keeps the subtraction from losing
        // precision. For example, {3, 5} and {1, 1} with mean 0 give differences 2 and 4, sumSq
        // 20, sum 6, and (20 - 36/2)/1 = 2.
        return (sumSq - (sum * sum) / length) / (length - 1);
    }

    public static double varianceOfRange(double[] values, int begin, int length) {
        return varianceCalc.evaluate(values, begin, length);
    }

    /**
     * Returns the mean of the element-wise differences of the two arrays.
     */
    public static double meanDifference(double[] values1, double[] values2) throws
    	IllegalArgumentException {
		// sumOfDifferences throws first for mismatched or empty arrays, so the division never sees
		// a length of 0; {3, 5} and {1, 1} give 6 / 2 = 3.
		return sumOfDifferences(values1, values2) / values1.length;    	
    }

    public static double median(double[] values) {
        return medianCalc.evaluate(values);
    }

    public static double harmonicMean(double[] values) {
        return harmonicMeanCalc.evaluate(values);
    }

    public static double geometricMeanOfRange(double[] values, int begin, int length) {
        return geometricMeanCalc.evaluate(values, begin, length);
    }
}
