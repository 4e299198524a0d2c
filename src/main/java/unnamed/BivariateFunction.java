/*
 * Evaluates a two-variable polynomial by passing per-variable term arrays and a coefficient matrix
 * to PolynomialBasis.
 */
package unnamed;

/**
 * Represents a bivariate function.
 * 
 */
public class BivariateFunction implements Function2D {

	public final PolynomialBasis basis;
	public final double[][] coefficients;

	public double evaluate(final double alpha, final double ladder) {
		// Term array is {0, 1, x, x²}; for alpha 3 it is {0, 1, 3, 9}.
		double[] firstVariables = { 0, 1, alpha, alpha * alpha };
		double[] secondVariables = { 0, 1, ladder, ladder * ladder };
		return PolynomialBasis.evaluate(basis, firstVariables, secondVariables,
				coefficients);
	}

	public BivariateFunction(final PolynomialBasis pB, final double[][] coff) {
		super();
		this.basis = pB;
		this.coefficients = coff;
	}
}
