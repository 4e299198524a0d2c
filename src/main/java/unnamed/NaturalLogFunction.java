/*
 * Returns Math.log of the argument: NaN below zero and negative infinity at zero.
 */
package unnamed;

public final class NaturalLogFunction extends UnaryFunction {
    @Override
    public double value(double argument) {
        return Math.log(argument);
    }
}
