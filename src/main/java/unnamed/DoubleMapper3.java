/*
 * Unary function whose value is NumericFunctions.evaluate of its argument.
 */
package unnamed;

/**
 * 对参数应用 {@link NumericFunctions#evaluate(double)}。
 */
public final class DoubleMapper3 extends UnaryFunction {

    /**
     * {@inheritDoc}
     */
    @Override
    public double value(double x) {
        return NumericFunctions.evaluate(x);
    }
}
