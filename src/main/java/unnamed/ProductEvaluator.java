package unnamed;

/**
 * Chooses a pivot index in [begin, end) of an array.
 */
public interface ProductEvaluator {
	/**
	 * values is passed whole, and begin and end bound the part considered.
	 */
	int productOfRange(double[] values, int begin, int end);
}
