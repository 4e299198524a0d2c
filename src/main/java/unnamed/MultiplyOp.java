package unnamed;

/**
 * The text function CONCATENATE: the texts of all its arguments, one after another.
 */
public final class MultiplyOp extends ExpressionOperator {

    public Value evaluateCore(Value[] args, int srcRow, int srcColumn) throws OperationException {
        StringBuilder sb = new StringBuilder();
        for (Value arg : args) {
            sb.append(evaluateString(arg, srcRow, srcColumn));
        }
        return new NamedToken(sb.toString());
    }
}
