package unnamed;

/**
 * Returns the first argument as a number value, or the null value when the
 * second argument is greater than 127.
 */
public final class ClampedFunction extends ArrayArgFunction {
    /**
     * Computes the function with the default second argument.
     */
    public Value compute(int s, int ui, Value first) {

        return compute(s, ui, first, NumberConverter.DEFAULT_VALUE);
    }

    /**
     * Computes the function.
     */
    public Value compute(int s, int ui, Value first, Value second) {
        double arg1, arg2;
        try {
            arg1 = NumberConverter.convert(first, s, ui);
            arg2 = NumberConverter.convert(second, s, ui);
        } catch (OperationException ex) {
            return ex.getValue();
        }
        int mod = (int) arg2;
        if (mod > 127) return NullValue.INSTANCE;
        return new IntConstant(arg1);
    }
}
