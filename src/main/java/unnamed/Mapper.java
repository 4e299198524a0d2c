package unnamed;

/**
 * Base class for functions that take exactly one argument.
 * 
 */
public abstract class Mapper implements ValueFunction {

	/**
	 * Evaluate the expression with the given parameters. {@inheritDoc}
	 */
	public final Value evaluate(Value[] args, int srcCellRow, int srcCellCol) {
		if (args.length != 1) {
			return Constants2.NULL_VALUE;
		}
		return evaluate(srcCellRow, srcCellCol, args[0]);
	}

	public abstract Value evaluate(int srcCellRow, int srcCellCol, Value arg);

}
