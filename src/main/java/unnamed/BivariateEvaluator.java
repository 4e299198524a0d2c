package unnamed;

/**
 * A real function of two real variables.
 */
public interface BivariateEvaluator extends SurfaceFunction {
	double interpolate(double x, double y);

	/**
	 * The SurfaceFunction form gives the same value as interpolate at the same point.
	 */
	default double evaluate(double x, double y) {
		return interpolate(x, y);
	}
}
