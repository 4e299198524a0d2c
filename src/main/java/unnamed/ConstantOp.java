package unnamed;

/**
 * The text functions LEFT (fromStart true) and RIGHT: the first or last characters of a text, one unless
 * a second argument gives how many.
 */
public final class ConstantOp extends ExpressionOperator {

    private final boolean fromStart;

    public ConstantOp(boolean fromStart) {
        this.fromStart = fromStart;
    }

    public Value evaluateCore(Value[] args, int srcRow, int srcColumn) throws OperationException {
        if (args.length != 1 && args.length != 2) {
            return Constants2.VALUE_ERROR;
        }
        String text = evaluateString(args[0], srcRow, srcColumn);
        // Without a second argument one character is taken. A negative count gives the value
        // error.
        int count = args.length == 2 ? evaluateInt(args[1], srcRow, srcColumn) : 1;
        if (count < 0) {
            return Constants2.VALUE_ERROR;
        }
        // Counts past the end are clamped: LEFT("abc", 5) gives "abc", RIGHT("abc", 2) gives "bc".
        count = Math.min(count, text.length());
        return new NamedToken(fromStart ? text.substring(0, count) : text.substring(text.length() - count));
    }
}
