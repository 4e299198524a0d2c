package unnamed;

/**
 * The text function MID(text, start, count): the part of the text from the 1-based start, at most
 * count characters long.
 */
public final class DivideOp extends ExpressionOperator {

    public Value evaluateCore(Value[] args, int srcRow, int srcColumn) throws OperationException {
        if (args.length != 3) {
            return Constants2.VALUE_ERROR;
        }
        String text = evaluateString(args[0], srcRow, srcColumn);
        int start = evaluateInt(args[1], srcRow, srcColumn);
        int count = evaluateInt(args[2], srcRow, srcColumn);
        if (start < 1 || count < 0) {
            return Constants2.VALUE_ERROR;
        }
        // A start past the end gives an empty text rather than an error.
        if (start > text.length()) {
            return NamedToken.EMPTY;
        }
        // Capped at the text length; the long sum keeps start + count from overflowing int.
        // MID("hello", 2, 3) gives "ell".
        int end = (int) Math.min((long) start - 1 + count, text.length());
        return new NamedToken(text.substring(start - 1, end));
    }
}
