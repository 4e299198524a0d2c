package unnamed;

/**
 * Cubic interpolator that evaluates a bicubic patch with fixed coefficients.
 *
 */
public class CubicInterpolator implements BivariateEvaluator {

	public final BicubicPatch basis;
	public final double[][] coefficients;

	/**
	 *
	 * @param x value placed in the first basis array
	 * @param y value whose powers form the second basis array
	 * @return interpolated value
	 */
	public double interpolate(double x, final double y) {

		final double[] xarray = new double[]{0, 0, 1.0, x};
		final double ySquared = y * y;
		final double yCubed = ySquared * y;
		final double[] ybarray = new double[]{1, y, ySquared, yCubed};

		return BicubicPatch.evaluateWith(basis, xarray, ybarray, coefficients);
	}

	/**
	 *
	 * @param initBicubicCurve
	 * @param initCoefficients
	 */
	public CubicInterpolator( BicubicPatch initBicubicCurve, double[][] initCoefficients) {
		this.basis = initBicubicCurve;
		this.coefficients = initCoefficients;
	}
}
