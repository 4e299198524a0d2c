package unnamed;

/**
 * Builds a spline through values on a grid.
 */
public interface GridInterpolator {
	/**
	 * Throws InterpolationException when no spline can be built from the data.
	 */
	BicubicSplineFunction buildSpline(double[] x, double[] y, double[][] f) throws InterpolationException;
}
