package unnamed;

/**
 * A function of x with parameters, and its gradient with respect to the parameters.
 */
public interface BasisFunction {
	double value(double x, double... parameters);

	/**
	 * The gradient with respect to the parameters, one entry per parameter.
	 */
	double[] powers(double x, double... parameters);
}
