package unnamed;

/** The Gaussian that {@link OptimizerFacade} fitted: its four parameters. */
public class FittedCurve {

	private final double[] coefficients;

	public FittedCurve(double[] coefficients) {
		// Cloned, so later changes to the caller's array leave the curve as it is.
		this.coefficients = coefficients.clone();
	}

	public double value(double x) {
		return new FitFunction().value(x, coefficients);
	}
}
