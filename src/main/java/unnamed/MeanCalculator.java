/*
 * Computes the arithmetic mean and the weighted mean of a slice of an array, each in two passes.
 */
package unnamed;

/**
 * The mean of values, corrected by the mean of their deviations.
 */
public class MeanCalculator extends RealStatisticBase {

	public double evaluate(double[] values, int begin, int length) throws LocalizedArgumentException2 {
		// A slice that isValidRange rejects gives NaN instead of a mean.
		if (!isValidRange(values, begin, length)) return Double.NaN;
		double sum = 0;
		for (int i = begin; i < begin + length; i++) sum += values[i];
		double mean = sum / length;
		double correction = 0;
		// In exact arithmetic the deviations from the first-pass mean sum to zero, so their
		// rounded sum divided by length corrects the rounding error of sum / length.
		for (int i = begin; i < begin + length; i++) correction += values[i] - mean;
		return mean + correction / length;
	}

	public double evaluateWeighted(double[] values, double[] weights, int begin, int length) throws LocalizedArgumentException2 {
		if (!isValidWeighted(values, weights, begin, length)) return Double.NaN;
		double sum = 0, sumW = 0;
		for (int i = begin; i < begin + length; i++) {
			sum += weights[i] * values[i];
			sumW += weights[i];
		}
		double mean = sum / sumW;
		double correction = 0;
		// This is the same correction with weights: the weighted deviations sum to zero exactly,
		// so any remainder is rounding error, which is divided by the weight total and added back.
		for (int i = begin; i < begin + length; i++) correction += weights[i] * (values[i] - mean);
		return mean + correction / sumW;
	}
}
