package unnamed;

/**
 * The text function TRIM: its one argument without leading and trailing spaces, each run of spaces
 * inside it cut to one.
 */
public final class NoOp extends ExpressionOperator {

    public Value evaluateCore(Value[] args, int srcRow, int srcColumn) throws OperationException {
        if (args.length != 1) {
            return Constants2.VALUE_ERROR;
        }
        String text = evaluateString(args[0], srcRow, srcColumn).trim();
        return new NamedToken(text.replaceAll(" {2,}", " "));
    }
}
