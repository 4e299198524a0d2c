package unnamed;

/**
 * Builds a function of two variables through values on a grid.
 */
public interface BivariateFunctionInterpolator {
	/**
	 * Throws MathException when the grid values cannot be interpolated.
	 */
	Function2D interpolate(double[] x, double[] y, double[][] f) throws MathException;
}
