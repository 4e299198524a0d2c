/*
 * Supplies the power basis 1, x, x^2, ... and polynomial evaluation; powers at x = 2 with three
 * coefficients returns 1, 2, 4, using only the coefficient count.
 */
package unnamed;

public class PowerSequenceFunction implements BasisFunction {
    @Override
    public double[] powers(double x, double... coeffs) {
        double[] powers = new double[coeffs.length];
        double xpow = 1;
        for (int i = 0; i < coeffs.length; i++) {
            powers[i] = xpow;
            xpow *= x;
        }
        return powers;
    }

    @Override
    public double value(double x, double... coeffs) throws EmptyInputException {
        return Polynomial.evaluateAt(coeffs, x);
    }
}
