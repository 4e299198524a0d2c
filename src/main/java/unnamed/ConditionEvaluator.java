package unnamed;

public final class ConditionEvaluator extends BranchFunction {
    public EvalValue evaluate(int x, int y, EvalValue conditionValue,
                                 EvalValue onTrue, EvalValue onFalse) {
        boolean b;

        try {
            b = isTrue(conditionValue, x, y);
        } catch (EvaluationException e) {
            return e.getErrorValue();
        }

        if (b) return onTrue == EmptyValue.INSTANCE ? NumberValue.DEFAULT : onTrue;

        return onFalse == EmptyValue.INSTANCE ? NumberValue.DEFAULT : onFalse;
    }

    public EvalValue evaluateOr(int x, int y, EvalValue conditionValue,
                                   EvalValue orValue) {
        boolean b;

        try {
            b = isTrue(conditionValue, x, y);
        } catch (EvaluationException e){
            return e.getErrorValue();
        }

        if (b) return orValue == EmptyValue.INSTANCE ? NumberValue.DEFAULT : orValue;

        return Literal.DEFAULT;
    }

    public static boolean isTrue(EvalValue value, int x, int y) throws EvaluationException {
        EvalValue reduction = Operands.resolve(value, x, y);
        Boolean b = Operands.toBoolean(reduction, false);

        return b == null ? false : b.booleanValue();
    }
}
