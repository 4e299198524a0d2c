/*
 * Turns hour, minute and second arguments into a fraction of a day. An empty argument counts as 0,
 * and failures are returned as error values.
 */
package unnamed;

public final class TimeFunction extends SpreadsheetFunctionBase {
    private static final int SECONDS_PER_HOUR = 60 * 60;
    private static final int HOURS_PER_DAY = 24;
    private static final int SECONDS_PER_DAY = HOURS_PER_DAY * SECONDS_PER_HOUR;
    private static final int SECONDS_PER_MINUTE = 60;


    private static double toDayFraction(int a, int a1, int a2) throws OperationException {
        // Components above 0x7FFF, or a negative total, fail. A single negative part is allowed,
        // so 1, -30, 0 totals 1800 seconds.
        if (a > 0x7FFF || a1 > 0x7FFF || a2 > 0x7FFF) {
            throw new OperationException(NullValue.INSTANCE);
        }
        int a3 = a * SECONDS_PER_HOUR +
                a1 * SECONDS_PER_MINUTE +
                a2;
        if (a3 < 0) {
            throw new OperationException(NullValue.INSTANCE);
        }
        // Results wrap past a full day: 12, 30, 0 gives 45000 / 86400 ≈ 0.5208, and 25, 0, 0 gives
        // 3600 / 86400 ≈ 0.0417.
        return (a3 % SECONDS_PER_DAY) / (double) SECONDS_PER_DAY;
    }


    public Value evaluate(int a, int a1, Value a2, Value a3, Value a4) {
        double a5;
        try {
            a5 = toDayFraction(
                    evaluateArgument(a2, a, a1),
                    evaluateArgument(a3, a, a1),
                    evaluateArgument(a4, a, a1)
            );
        } catch (OperationException a6) {
            return a6.getResult();
        }
        return new IntConstant(a5);
    }

    private static int evaluateArgument(Value a, int a1, int a2) throws OperationException {
        if (a == EmptyValue.INSTANCE) {
            return 0;
        }
        Value a3 = ArgumentEvaluator.evaluate(a, a1, a2);
        return ArgumentEvaluator.evaluate(a3);
    }
}
