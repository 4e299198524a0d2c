package unnamed;

/**
 * A finance function of a rate, two or three amounts and whether payments fall at the start of a period.
 */
public abstract class AnnuityOperation implements ValueFunction {

	public final Value evaluate(Value[] args, int row, int column) {
		// Takes three to five arguments; any other count is a value error.
		if (args.length < 3 || args.length > 5) {
			return Constants2.VALUE_ERROR;
		}
		double result;
		try {
			double d0 = ArgumentEvaluator.toDouble(args[0], row, column);
			double d1 = ArgumentEvaluator.toDouble(args[1], row, column);
			double d2 = ArgumentEvaluator.toDouble(args[2], row, column);
			// The fourth amount defaults to 0. Payments fall at the start of a period only when a
			// nonzero fifth argument is given.
			double d3 = args.length > 3 ? ArgumentEvaluator.toDouble(args[3], row, column) : 0.0;
			boolean type = args.length > 4 && ArgumentEvaluator.toDouble(args[4], row, column) != 0;
			result = getResult(d0, d1, d2, d3, type);
			// A NaN or infinite result becomes a number error through the catch below.
			ArgumentEvaluator.checkValue(result);
		} catch (OperationException e) {
			return e.getErrorValue();
		}
		return new IntConstant(result);
	}

	public abstract double getResult(double rate, double d1, double d2, double d3, boolean type);
}
