package unnamed;

/**
 * Returns the lhs raised to the power of the rhs.
 */
public final class PowerOperator extends BinaryFunction2 {
    @Override
    public double power(double lhs, double rhs) {
        return Math.pow(lhs, rhs);
    }
}
