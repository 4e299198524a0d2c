package unnamed;

/**
 * The text function LEN: the number of characters of its one argument.
 */
public final class SubtractOp extends ExpressionOperator {

    public Value evaluateCore(Value[] args, int srcRow, int srcColumn) throws OperationException {
        // Any number of arguments other than one gives VALUE_ERROR.
        if (args.length != 1) {
            return Constants2.VALUE_ERROR;
        }
        // Counted in Java chars, so a character outside the BMP counts as two.
        return new IntConstant(evaluateString(args[0], srcRow, srcColumn).length());
    }
}
