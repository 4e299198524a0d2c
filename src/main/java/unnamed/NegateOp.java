package unnamed;

/**
 * The text function UPPER: its one argument in upper case.
 */
public final class NegateOp extends ExpressionOperator {

    public Value evaluateCore(Value[] args, int srcRow, int srcColumn) throws OperationException {
        if (args.length != 1) {
            return Constants2.VALUE_ERROR;
        }
        return new NamedToken(evaluateString(args[0], srcRow, srcColumn).toUpperCase());
    }
}
