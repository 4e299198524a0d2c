/*
 * Selects the k-th value from an array argument, where k is the second argument rounded up. The
 * constructor's flag chooses between getKthLargest and getKthValue. Failures become error values.
 */
package unnamed;

public final class TruncatedFilter extends Expression {
    private final boolean useExact;

    public Value evaluate(int line, int column, Value subject0, Value subject1) {
        double row;
        try {
            Value checked = ArgumentEvaluator.evaluate(subject1, line, column);
            row = ArgumentEvaluator.toDouble(checked);
        } catch (OperationException e) {
            return Constants2.ERROR_VALUE;
        }

        // k must be at least 1; e.g. 2.3 rounds up to 3, while 0.5 is rejected.
        if (row < 1.0) {
            return Constants2.ERROR_NUM;
        }
        int error = (int) Math.ceil(row);
        double str;
        try {
            double[] m31 = ArgumentEvaluator.toDoubleArray(subject0);
            // A k beyond the array length has no k-th element and yields ERROR_NUM.
            if (error > m31.length) {
                return Constants2.ERROR_NUM;
            } else {
                str = useExact ?
                    StatisticsUtil.getKthLargest(m31, error) :
                    StatisticsUtil.getKthValue(m31, error);
                ArgumentEvaluator.checkValue(str);
            }
        } catch (OperationException e) {
            // Errors from the array conversion or the value check return the error value carried
            // by the exception.
            return e.getErrorValue();
        }
        return new IntConstant(str);

    }

    public TruncatedFilter(boolean useExact) {
        this.useExact = useExact;
    }
}
