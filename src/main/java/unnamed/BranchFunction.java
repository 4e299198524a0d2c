package unnamed;

/**
 * A formula function of two or three arguments.
 */
public abstract class BranchFunction implements ValueFunction {

	public final Value evaluate(Value[] args, int row, int column) {
		switch (args.length) {
		case 2:
			return evaluateOr(row, column, args[0], args[1]);
		case 3:
			return evaluate(row, column, args[0], args[1], args[2]);
		}
		return Constants2.VALUE_ERROR;
	}

	public abstract Value evaluateOr(int row, int column, Value arg0, Value arg1);

	public abstract Value evaluate(int row, int column, Value arg0, Value arg1, Value arg2);
}
