/*
 * Picks between values by a condition. isTrue resolves the condition against x and y through
 * ArgumentEvaluator and converts the result to a boolean, treating a null result as false. combine
 * and evaluate return an OperationException's error value instead of throwing, and they replace
 * EmptyValue.INSTANCE with UnitValue.DEFAULT.
 */
package unnamed;

public final class ConditionEvaluator extends ArityDispatcher2 {
    public Value combine(int x, int y, Value conditionValue,
                                 Value onTrue, Value onFalse) {
        boolean b;

        try {
            b = isTrue(conditionValue, x, y);
        } catch (OperationException e) {
            return e.getErrorValue();
        }

        if (b) return onTrue == EmptyValue.INSTANCE ? UnitValue.DEFAULT : onTrue;

        return onFalse == EmptyValue.INSTANCE ? UnitValue.DEFAULT : onFalse;
    }

    public Value evaluate(int x, int y, Value conditionValue,
                                   Value orValue) {
        boolean b;

        try {
            b = isTrue(conditionValue, x, y);
        } catch (OperationException e){
            return e.getErrorValue();
        }

        if (b) return orValue == EmptyValue.INSTANCE ? UnitValue.DEFAULT : orValue;

        // With no false branch, a false condition yields Literal.DEFAULT.
        return Literal.DEFAULT;
    }

    public static boolean isTrue(Value value, int x, int y) throws OperationException {
        Value reduction = ArgumentEvaluator.resolve(value, x, y);
        Boolean b = ArgumentEvaluator.toBoolean(reduction, false);

        return b == null ? false : b.booleanValue();
    }
}
