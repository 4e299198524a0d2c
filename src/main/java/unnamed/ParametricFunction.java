package unnamed;

/**
 * A function of x with parameters, and its gradient with respect to the parameters.
 */
public interface ParametricFunction {
	/**
	 * The value at x for the given parameter values.
	 */
	double evaluate(double x, double... parameters);

	double[] reciprocals(double x, double... parameters);
}
