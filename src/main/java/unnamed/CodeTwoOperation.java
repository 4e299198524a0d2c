package unnamed;

/**
 * The count of the numbers (and missing arguments) in the arguments.
 */
public final class CodeTwoOperation implements ValueFunction {
	private static final Matcher3 COUNTED = new SelectionFilter();

	public Value evaluate(Value[] args, int row, int column) {
		if (args.length < 1 || args.length > 30) {
			return Constants2.VALUE_ERROR;
		}
		int count = 0;
		for (Value arg : args) {
			count += MatchCounter.countMatches(arg, COUNTED);
		}
		return new IntConstant(count);
	}
}
