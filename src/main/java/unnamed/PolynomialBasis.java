package unnamed;

/**
 * A bicubic patch whose value comes from powers of x and y weighed by coefficients.
 */
public class PolynomialBasis extends BicubicPatch {
	public PolynomialBasis(double[] coefficients) {
		super(coefficients);
	}

	/** The sum of coefficients[i][j] px[i] py[j]. */
	public static double evaluate(PolynomialBasis basis, double[] px, double[] py, double[][] coefficients) {
		// All three static methods pass the same arguments on to evaluateWith, so they always give
		// the same result. basis is passed through unchanged.
		return evaluateWith(basis, px, py, coefficients);
	}

	public static double evaluateBasis(PolynomialBasis basis, double[] px, double[] py, double[][] coefficients) {
		return evaluateWith(basis, px, py, coefficients);
	}

	public static double compute(PolynomialBasis basis, double[] px, double[] py, double[][] coefficients) {
		return evaluateWith(basis, px, py, coefficients);
	}
}
