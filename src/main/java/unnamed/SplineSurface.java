/*
 * Two-variable function that evaluates a polynomial basis with stored coefficients at the point
 * (d, e).
 */
package unnamed;

public class SplineSurface implements Function2D
{
    public final PolynomialBasis spline;
    public final double[][] coefficients;

    public double evaluate(double d, double e)
    {
        // For d = 2 and e = 2 the arrays are 0, 1, 2, 4 and 1, 2, 4, 8.
        double[] powers = { 0.0D, 1.0D, d, d * d };
        double[] qPowers = { 1.0D, e, e * e, e * e * e };

        return PolynomialBasis.evaluateBasis(spline, powers, qPowers, coefficients);
    }

    public SplineSurface(PolynomialBasis spline, double[][] coefficients)
    {
        this.spline = spline;
        this.coefficients = coefficients;
    }
}
