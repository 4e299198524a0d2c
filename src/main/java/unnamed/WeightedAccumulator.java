package unnamed;

/** A statistic of values with weights, over a range of the arrays. */
public interface WeightedAccumulator {

	/**
	 * Reads length entries of both arrays, starting at begin.
	 */
	double productPairRange(double[] values, double[] weights, int begin, int length);
}
