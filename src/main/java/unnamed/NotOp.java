package unnamed;

/**
 * The opposite of its boolean argument (a blank counts as false).
 */
public final class NotOp extends Mapper {

	public Value evaluate(int row, int column, Value arg) {
		boolean b;
		try {
			Boolean value = ArgumentEvaluator.toBoolean(ArgumentEvaluator.evaluate(arg, row, column), false);
			// A null result, as a blank gives, counts as false, so the operator yields true.
			b = value == null ? false : value.booleanValue();
		} catch (OperationException e) {
			// An error in the argument becomes the result instead of a boolean.
			return e.getErrorValue();
		}
		return Literal.valueOf(!b);
	}
}
