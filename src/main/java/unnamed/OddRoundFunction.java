package unnamed;

public final class OddRoundFunction extends UnaryFunction
{
    private static final long MINUS_TWO = -2L;

    public double value(double value) {
        if (value == 0.0) {
            return 1.0;
        }
        if (value > 0.0) {
            return roundToOdd(value);
        }
        return -roundToOdd(-value);
    }

    /**
     * Returns the smallest odd integer that is not less than the input.
     * @param value the number to round.
     * @return an odd number greater than or equal to {@code value}.
     */
    private static long roundToOdd(final double value) {
        /*
         * Adding 1 and clearing the lowest bit gives an even integer. If it equals
         * value + 1, the value was already odd; otherwise the next odd number is taken.
         */
        final double round = value + 1.0;
        final long r = ((long) round) & MINUS_TWO;
        return r == round ? r - 1 : r + 1;
    }
}
