package unnamed;

/**
 * The text functions FIND (caseSensitive true) and SEARCH(needle, text [, start]): the 1-based place of
 * the needle in the text, looked for from the start (1 unless given); #VALUE! where it is not there.
 */
public final class ValueOp extends ExpressionOperator {

    private final boolean caseSensitive;

    public ValueOp(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public Value evaluateCore(Value[] args, int srcRow, int srcColumn) throws OperationException {
        if (args.length != 2 && args.length != 3) {
            return Constants2.VALUE_ERROR;
        }
        String needle = evaluateString(args[0], srcRow, srcColumn);
        String text = evaluateString(args[1], srcRow, srcColumn);
        int start = args.length == 3 ? evaluateInt(args[2], srcRow, srcColumn) : 1;
        // The start is 1-based, so zero or a negative start gives #VALUE!.
        if (start < 1) {
            return Constants2.VALUE_ERROR;
        }
        // SEARCH ignores case by upper-casing both strings.
        if (!caseSensitive) {
            needle = needle.toUpperCase();
            text = text.toUpperCase();
        }
        // indexOf is 0-based, hence start - 1 going in and index + 1 coming out: FIND("b", "abc")
        // gives 2. A start past the end finds nothing.
        int index = text.indexOf(needle, start - 1);
        return index < 0 ? Constants2.VALUE_ERROR : new IntConstant(index + 1);
    }
}
