/*
 * Turns the array form of evaluate into a fixed four-argument form; start and length go through as
 * row and column.
 */
package unnamed;

public abstract class ArgumentEvaluator2
        implements ResultFunction {

    public final Value evaluate(Value[] args, int start, int length) {
        // Checks the array's own length rather than the length parameter, so any array without
        // exactly four values gives the error constant.
        if (args.length != 4) {
            return Constants2.ERROR_VALUE;
        }

        return this.evaluate(start, length, args[0], args[1], args[2], args[3]);
    }

    public abstract Value evaluate(int row, int column, Value arg0, Value arg1, Value arg2, Value arg3);
}
