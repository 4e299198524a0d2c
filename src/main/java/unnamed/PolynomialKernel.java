/*
 * Evaluates a two-variable function by passing powers of x and a vector built from y, together
 * with the coefficient table, to PolynomialBasis.compute.
 */
package unnamed;

public class PolynomialKernel implements Function2D {
    public final double[][] coefficients;
    public final PolynomialBasis basis;

    public double evaluate(double x, double y) {
        // For x = 2 and y = 3 the vectors are 1, 2, 4, 8 and 0, 1, 3, 9.
        double[] xs = new double[4];
        xs[0] = 1.0;
        xs[1] = x;
        xs[2] = x * x;
        xs[3] = xs[2] * x;
        double[] ys = new double[4];
        ys[0] = 0.0;
        ys[1] = 1.0;
        ys[2] = y;
        ys[3] = y * y;
        return PolynomialBasis.compute(basis, xs, ys, coefficients);
    }

    public PolynomialKernel(PolynomialBasis basisParam, double[][] coeffs) {
        basis = basisParam;
        coefficients = coeffs;
    }
}
