/*
 * Returns IntMath.apply of the argument for every input value.
 */
package unnamed;

public final class ScaledFunction extends UnaryFunction {

    @Override
    public double value(double value) {
        return IntMath.apply(value);
    }
}
