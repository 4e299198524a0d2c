/*
 * Base for operators that compute a Value from argument values at a source row and column.
 * Subclasses implement evaluateCore, and evaluate turns any OperationException into the error
 * value it carries, so callers get a Value back instead of an exception. The static helpers
 * resolve an operand through ArgumentEvaluator and convert it to int, text or double, letting
 * OperationException propagate for evaluate to catch. Shared operator instances are exposed as
 * constants.
 */
package unnamed;

public abstract class ExpressionOperator implements ValueFunction {

    public static final ArraySlicer ADDITION = new LowerCaseFactory();
    public static final ArraySlicer DIVISION = new DivideOp();
    public static final ArraySlicer FALSE_CONSTANT = new ConstantOp(false);
    public static final ArraySlicer FALSE_VALUE = new ValueOp(false);
    public static final ArraySlicer MULTIPLICATION = new MultiplyOp();
    public static final String EMPTY_LABEL = "";
    public static final ArraySlicer NEGATION = new NegateOp();
    public static final ArraySlicer NO_OP = new NoOp();
    public static final ArraySlicer NOT = new NotOp2();
    public static final ArraySlicer POWER = new TextFormatFunction();
    public static final ArraySlicer SUBTRACTION = new SubtractOp();
    public static final ArraySlicer TRUE_CONSTANT = new ConstantOp(true);
    public static final ArraySlicer TRUE_VALUE = new ValueOp(true);

    /**
     * Each helper resolves the operand against srcRow and srcColumn before converting it; a
     * failure in either step surfaces as OperationException.
     */
    public static final int evaluateInt(Value operand, int srcRow, int srcColumn) throws OperationException {
        Value v0 = ArgumentEvaluator.resolve(operand, srcRow, srcColumn);
        return ArgumentEvaluator.toInt(v0);
    }

    public static final String evaluateString(Value operand, int srcRow, int srcColumn) throws OperationException {
        Value v0 = ArgumentEvaluator.resolve(operand, srcRow, srcColumn);
        return ArgumentEvaluator.toText(v0);
    }

    public static final double evaluateDouble(Value operand, int srcRow, int srcColumn) throws OperationException {
        Value v0 = ArgumentEvaluator.resolve(operand, srcRow, srcColumn);
        return ArgumentEvaluator.toDouble(v0);
    }

    public abstract Value evaluateCore(Value[] args, int srcRow, int srcColumn) throws OperationException;

    public final Value evaluate(Value[] args, int srcRow, int srcColumn) {
        try {
            return evaluateCore(args, srcRow, srcColumn);
        } catch (OperationException e) {
            return e.getErrorValue();
        }
    }
}
