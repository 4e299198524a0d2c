package unnamed;

/**
 * The count of the values in the arguments that are not blank.
 */
public final class CodeThreeOperation implements ValueFunction {
	private static final Matcher3 COUNTED = new ValidValueFilter();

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
