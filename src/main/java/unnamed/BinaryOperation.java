package unnamed;

/**
 * A two-argument function on numbers; a result that is no finite number is a number error.
 */
public abstract class BinaryOperation extends Expression {

	public final Value evaluate(int row, int column, Value arg0, Value arg1) {
		double result;
		try {
			// An error in evaluating either argument stops the work and is returned as its error
			// value.
			double d0 = ArgumentEvaluator.toDouble(ArgumentEvaluator.evaluate(arg0, row, column));
			double d1 = ArgumentEvaluator.toDouble(ArgumentEvaluator.evaluate(arg1, row, column));
			result = apply(d0, d1);
			// NaN and both infinities become the number error value.
			if (Double.isNaN(result) || Double.isInfinite(result)) {
				throw new OperationException(Constants2.NUM_ERROR);
			}
		} catch (OperationException e) {
			return e.getErrorValue();
		}
		return new IntConstant(result);
	}

	public abstract double apply(double d0, double d1);
}
