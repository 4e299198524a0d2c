package unnamed;

/**
 * Returns the first argument as a number value, or the null value when the
 * second argument is greater than 127.
 */
public final class ClampedFunction extends ArrayArgFunction {
    /**
     * Computes the function with the default second argument.
     */
    public Value evaluateUnary(int s, int ui, Value first) {

        return evaluateBinary(s, ui, first, IntConstant.ZERO);
    }

    /**
     * Computes the function.
     */
    public Value evaluateBinary(int s, int ui, Value first, Value second) {
        double arg1, arg2;
        try {
            arg1 = ArgumentEvaluator.convert(first, s, ui);
            arg2 = ArgumentEvaluator.convert(second, s, ui);
        } catch (OperationException ex) {
            return ex.getValue();
        }
        int mod = (int) arg2;
        if (mod > 127) return NullValue.INSTANCE;
        return new IntConstant(arg1);
    }
}
