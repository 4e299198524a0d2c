/*
 * Checks a formula call's argument count and hands exactly three arguments, in order, to the
 * subclass; any other count gives the value error.
 */
package unnamed;

/**
 * A formula function of exactly three arguments.
 */
public abstract class SpreadsheetFunctionBase implements ValueFunction {

	public final Value evaluate(Value[] args, int row, int column) {
		if (args.length != 3) {
			return Constants2.VALUE_ERROR;
		}
		return evaluate(row, column, args[0], args[1], args[2]);
	}

	public abstract Value evaluate(int row, int column, Value arg0, Value arg1, Value arg2);
}
