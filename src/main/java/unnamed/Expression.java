/*
 * Turns the argument-array call into a two-argument call; any other number of arguments gives
 * VALUE_ERROR before the subclass runs.
 */
package unnamed;

/**
 * A formula function of exactly two arguments.
 */
public abstract class Expression implements ValueFunction {

	public final Value evaluate(Value[] args, int row, int column) {
		if (args.length != 2) {
			return Constants2.VALUE_ERROR;
		}
		return evaluate(row, column, args[0], args[1]);
	}

	public abstract Value evaluate(int row, int column, Value arg0, Value arg1);
}
