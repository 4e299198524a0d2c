package unnamed;

/**
 * A real function of two real variables.
 */
public interface BivariateEvaluator {
	double interpolate(double x, double y);
}
