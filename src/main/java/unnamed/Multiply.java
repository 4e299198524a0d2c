/*
 * Binary operation whose apply returns the product of its two operands.
 */
package unnamed;

public final class Multiply extends BinaryOperation {
    @Override
    public double apply(double a, double b) {
        return a * b;
    }
}
