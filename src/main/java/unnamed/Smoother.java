package unnamed;

/**
 * Builds a smooth function through the points (x, y).
 */
public interface Smoother {
	/**
	 * Point i is (x[i], y[i]).
	 */
	Function2 smooth(double[] x, double[] y);
}
