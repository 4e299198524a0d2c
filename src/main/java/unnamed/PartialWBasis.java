package unnamed;

/**
 * The second derivative in y of a {@link BicubicPatch}, from its derivative coefficients.
 */
public class PartialWBasis implements SurfaceFunction {
	private final BicubicPatch basis;
	private final double[][] coefficients;

	public PartialWBasis(BicubicPatch basis, double[][] coefficients) {
		this.basis = basis;
		this.coefficients = coefficients;
	}

	public double evaluate(double x, double y) {
		// The powers in y are shifted down two, from 1, y, y², y³; the factors 2 and 6 are left to
		// the coefficients.
		return BicubicPatch.evaluateWith(basis, new double[] { 1, x, x * x, x * x * x }, new double[] { 0, 0, 1, y }, coefficients);
	}
}
