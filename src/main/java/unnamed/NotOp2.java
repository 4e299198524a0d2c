package unnamed;

/**
 * The text function EXACT(a, b): true where the two texts are the same, case included.
 */
public final class NotOp2 extends ExpressionOperator {

    public Value evaluateCore(Value[] args, int srcRow, int srcColumn) throws OperationException {
        if (args.length != 2) {
            // Any count other than two gives the value error rather than throwing.
            return Constants2.VALUE_ERROR;
        }
        String a = evaluateString(args[0], srcRow, srcColumn);
        String b = evaluateString(args[1], srcRow, srcColumn);
        // String.equals compares every character, case included.
        return Literal.valueOf(a.equals(b));
    }
}
