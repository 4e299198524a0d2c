package unnamed;

public final class SafePow extends BinaryFunction {

    /**
     * Combines {@code x} and {@code y}; if {@code y} is 0 the result is 0 when {@code x} is 0
     * as well, otherwise the operation fails.
     *
     * @param x the first operand
     * @param y the second operand
     * @return the result
     */
    @Override
    public double apply(final double x, final double y)
            throws OperationException {
        if (y == 0.0) {
            if (x == 0.0) {
                return 0.0;
            } else {
                throw new OperationException(
                        NullValue.ZERO_OPERAND
                );
            }
        }

        return IntMath.evaluate(x, y);
    }

}
