/*
 * Truncates y toward zero before raising x, so apply(2.0, 3.9) computes IntMath.pow(2.0, 3).
 */
package unnamed;

public final class PowFunction extends BinaryFunction {
    @Override
    public double apply(double x, double y) {
        return IntMath.pow(x, (int)y);
    }
}
