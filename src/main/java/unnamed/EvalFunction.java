package unnamed;

/**
 * A formula function of none or one argument.
 */
public interface EvalFunction extends ValueFunction {

	Value applyOne(int row, int column, Value arg);

	Value applyArray(Value[] args, int row, int column);

	/**
	 * Every call with an argument array goes to applyArray, never to applyOne.
	 */
	default Value evaluate(Value[] args, int row, int column) {
		return applyArray(args, row, column);
	}
}
