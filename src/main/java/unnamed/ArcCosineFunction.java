/*
 * Returns Math.acos of its input: radians from 0 to pi, or NaN outside -1..1.
 */
package unnamed;

public final class ArcCosineFunction extends UnaryFunction {

    @Override
    public double value(double input) {
        return Math.acos(input);
    }
}
