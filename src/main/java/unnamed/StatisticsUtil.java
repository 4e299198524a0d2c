package unnamed;

import java.util.Arrays;

/**
 * Utilities for common statistics operations.
 *
 */
public final class StatisticsUtil {

    /**
     * Private constructor to prevent instantiation.
     */
    private StatisticsUtil() {
    }

    /**
     * Returns the Kth element in the array. Note that the input array is
     * re-ordered in an ascending order.
     *
     * @param values array of values
     * @param origin origin for the elements, from 1 to n
     * @return Kth element, or NaN if the input is invalid
     */
    public static double getKthValue(double[] values, int origin) {
        double result = Double.NaN;
        int index = origin - 1;
        if (values != null && (values.length > index) && (index >= 0)) {
            Arrays.sort(values);
            result = values[index];
        }
        return result;
    }

    /**
     * Returns the median value of the array. Note that the input array is
     * re-ordered in an ascending order.
     *
     * @param values array of values
     * @return median value, or NaN if the array is null or empty
     */
    public static double median(double[] values) {
        double result = Double.NaN;
        if (values != null && values.length >= 1) {
            int n = values.length;
            int m = n / 2;
            Arrays.sort(values);

            // if even number of values
            if (n % 2 == 0) {
                result = (values[m] + values[m - 1]) / 2;
            } else {
                result = values[m];
            }
        }

        return result;
    }

    /**
     * Returns the sum of the squared deviations from the mean.
     *
     * @param values array of values
     * @return sum of squared deviations, 0 for a single value, or NaN if the
     * array is null or empty
     */
    public static double variance(double[] values) {
        double result = Double.NaN;
        if (values != null && values.length >= 1) {
            double avg = 0;
            double sum = 0;
            int n = values.length;

            for (int i = 0; i < n; i++) {
                sum = sum + values[i];
            }

            avg = sum / n;
            sum = 0;

            for (int i = 0; i < n; i++) {
                sum = sum + ((values[i] - avg) * (values[i] - avg));
            }

            if (n == 1) {
                result = 0;
            } else {
                result = sum;
            }
        }
        return result;
    }

    /**
     * Returns the sample standard deviation of the array.
     *
     * @param array array of values
     * @return standard deviation value, or NaN for fewer than two values
     */
    public static double stdDev(double[] array) {
        double result = Double.NaN;
        if (array != null && array.length > 1) {
            double var = variance(array);
            result = Math.sqrt(var / (array.length - 1));
        }
        return result;
    }

    /**
     * Returns the Kth largest element value in the array. Note that the input
     * array is re-ordered in ascending order.
     *
     *
     * @param array array of values
     * @param origin origin for the elements, from 1 to n
     * @return Kth largest element, or NaN if the input is invalid
     */
    public static double getKthLargest(double[] array, int origin) {
        double result = Double.NaN;
        int index = origin - 1;
        if (array != null && array.length > index && index >= 0) {
            Arrays.sort(array);
            result = array[array.length - index - 1];
        }
        return result;
    }

    /**
     * Returns the mean absolute deviation of the sample values of the array.
     *
     * @param values array of values, must not be null
     * @return mean absolute deviation value
     */
    public static double meanAbsoluteDeviation(double[] values) {
        double result = 0;
        double avg = 0;
        double sum = 0;
        int n = values.length;

        for (int i = 0; i < n; i++) {
            sum = sum + values[i];
        }
        avg = sum / values.length;

        sum = 0;

        for (int i = 0, count = values.length; i < count; ++i) {
            sum += Math.abs(values[i] - avg);
        }

        result = sum / values.length;
        return result;
    }

    public static double min(double[] values) {
        double min = Double.POSITIVE_INFINITY;
        for (double v : values) {
            min = Math.min(min, v);
        }
        return min;
    }

    public static double max(double[] values) {
        double max = Double.NEGATIVE_INFINITY;
        for (double v : values) {
            max = Math.max(max, v);
        }
        return max;
    }

    public static double product(double[] values) {
        double product = 1.0;
        for (double v : values) {
            product *= v;
        }
        return product;
    }
}
