/*
 * Single-instance mapper that returns the negation of its one numeric argument.
 */
package unnamed;

public final class ZeroFunction extends Mapper {

    private ZeroFunction() {
    }

    public static final ArraySlicer INSTANCE = new ZeroFunction();

    public Value evaluate(final int opcode, final int exactLength,
            final Value parameter) {
        final double parameterValue;
        try {
            // A failure while fetching or converting the argument is returned as that error's
            // value instead of being thrown.
            final Value value = ArgumentEvaluator.singleValue(parameter,
                    opcode, exactLength);
            parameterValue = ArgumentEvaluator.toDouble(value);
        } catch (OperationException e) {
            return e.getErrorValue();
        }
        // Zero maps to the shared ZERO constant rather than -0.0; for example, 2.5 gives -2.5.
        return parameterValue == 0.0 ? (Value) IntConstant.ZERO
                : new IntConstant(-parameterValue);
    }
    
}
