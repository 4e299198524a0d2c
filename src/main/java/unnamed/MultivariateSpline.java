package unnamed;

/**
 * A real function of three real variables.
 */
public interface MultivariateSpline {
	double value(double x, double y, double z);
}
