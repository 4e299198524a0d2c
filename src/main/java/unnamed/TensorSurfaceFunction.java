/*
 * Evaluates a surface at (d1, d2) by building a power vector for each coordinate and passing both,
 * with the weights, to BicubicPatch.evaluateWith.
 */
package unnamed;

public class TensorSurfaceFunction implements SurfaceFunction {
	public final BicubicPatch basis;
	public final double[][] weights;

	public TensorSurfaceFunction(BicubicPatch basis, double[][] weights) {
		this.basis = basis;
		this.weights = weights;
	}

	public double evaluate(double d1, double d2) {
		double d3 = d1 * d1;
		// The first vector is 0, 1, d1, d1 squared, and the second is 1, d2, d2 squared, d2 cubed;
		// for d1 = 2 and d2 = 3 they are {0, 1, 2, 4} and {1, 3, 9, 27}.
		double[] aD4 = {0, 1, d1, d3};
		double d5 = d2 * d2;
		double d6 = d5 * d2;
		double[] aD7 = {1, d2, d5, d6};
		return BicubicPatch.evaluateWith(basis, aD4, aD7, weights);
	}
}
