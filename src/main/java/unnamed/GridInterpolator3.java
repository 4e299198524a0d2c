package unnamed;

/**
 * Builds a function through values on a grid in three dimensions.
 */
public interface GridInterpolator3 {
	/**
	 * f holds the values at the grid nodes given by x, y and z.
	 */
	Function3 build(double[] x, double[] y, double[] z, double[][][] f) throws MathException;
}
