package unnamed;

/**
 * Returns the lhs raised to the power of the rhs.
 */
public final class PowerOperator extends BinaryOperation {
    @Override
    public double apply(double lhs, double rhs) {
        return Math.pow(lhs, rhs);
    }
}
