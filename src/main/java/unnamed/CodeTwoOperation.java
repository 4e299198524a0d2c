package unnamed;

/**
 * The count of the numbers (and missing arguments) in the arguments; a subclass counts other values.
 */
public class CodeTwoOperation implements ValueFunction {
	private final Matcher3 counted;

	public CodeTwoOperation() {
		this(new SelectionFilter());
	}

	protected CodeTwoOperation(Matcher3 counted) {
		this.counted = counted;
	}

	public Value evaluate(Value[] args, int row, int column) {
		// One to thirty arguments are accepted; none or more than thirty gives the value error,
		// not a count.
		if (args.length < 1 || args.length > 30) {
			return Constants2.VALUE_ERROR;
		}
		// Each argument adds its own match count, e.g. counts 3 and 1 give 4.
		int count = 0;
		for (Value arg : args) {
			count += MatchCounter.countMatches(arg, counted);
		}
		return new IntConstant(count);
	}
}
