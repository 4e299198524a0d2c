package unnamed;

/**
 * A formula function: gives a value for its arguments at a row and column.
 */
public interface ValueFunction extends ArraySlicer {

	Value evaluate(Value[] args, int row, int column);

	/**
	 * slice is evaluate under the name ArraySlicer uses.
	 */
	default Value slice(Value[] args, int row, int column) {
		return evaluate(args, row, column);
	}
}
