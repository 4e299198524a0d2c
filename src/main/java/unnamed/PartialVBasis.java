package unnamed;

/**
 * The first derivative in y of a {@link BicubicPatch}, from its derivative coefficients.
 */
public class PartialVBasis implements SurfaceFunction {
	private final BicubicPatch basis;
	private final double[][] coefficients;

	public PartialVBasis(BicubicPatch basis, double[][] coefficients) {
		this.basis = basis;
		this.coefficients = coefficients;
	}

	public double evaluate(double x, double y) {
		// Full powers in x; the powers in y are shifted down one, with their factors left to the
		// coefficients.
		return BicubicPatch.evaluateWith(basis, new double[] { 1, x, x * x, x * x * x }, new double[] { 0, 1, y, y * y }, coefficients);
	}
}
