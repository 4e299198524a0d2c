/*
 * MathFunction whose value is TrigMath.sqrt of its argument.
 */
package unnamed;

public final class SqrtFunction extends MathFunction {
    public double evaluate(final double n) {
        return TrigMath.sqrt(n);
    }
}
