package unnamed;

/**
 * A real function of several real variables.
 */
public interface Function4 {
	double value(double[] point);

	/**
	 * Alias of value for callers that use the name evaluate.
	 */
	default double evaluate(double[] point) {
		return value(point);
	}
}
