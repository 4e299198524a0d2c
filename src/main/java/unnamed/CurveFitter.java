package unnamed;

/**
 * The loess smoother under the name the program uses: fits a smooth curve through the points.
 */
public class CurveFitter extends LoessInterpolator {
	private static final long serialVersionUID = 1L;

	/**
	 * bandwidth is the share of points used in each local fit; robustnessIterations is the number
	 * of reweighting passes.
	 */
	public CurveFitter(double bandwidth, int robustnessIterations, double accuracy) throws MathException {
		super(bandwidth, robustnessIterations, accuracy);
	}

	/** The smoothed values at x. */
	public double[] fit(double[] x, double[] y) throws MathException {
		return smooth(x, y);
	}
}
