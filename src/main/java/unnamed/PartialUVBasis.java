package unnamed;

/**
 * The mixed derivative in x and y of a {@link BicubicPatch}, from its derivative coefficients.
 */
public class PartialUVBasis implements SurfaceFunction {
	private final BicubicPatch basis;
	private final double[][] coefficients;

	public PartialUVBasis(BicubicPatch basis, double[][] coefficients) {
		this.basis = basis;
		this.coefficients = coefficients;
	}

	public double evaluate(double x, double y) {
		// Powers are shifted down one in both x and y; the factors 2 and 3 of 2x and 3x² come from
		// the derivative coefficients.
		return BicubicPatch.evaluateWith(basis, new double[] { 0, 1, x, x * x }, new double[] { 0, 1, y, y * y }, coefficients);
	}
}
