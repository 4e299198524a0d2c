/*
 * Evaluates by handing x directly to MathFunctions.transform.
 */
package unnamed;

public final class PlainFunction extends UnaryFunction {
    @Override
    public double value(final double x) {
        return MathFunctions.transform(x);
    }
}
