/*
 * Selects one argument by a 1-based position: the first argument is resolved to an integer, and
 * the argument at that index is resolved and returned.
 */
package unnamed;

public final class ChooseFunction implements FormulaFunction {

	public Value evaluate(Value[] args, int row, int col) {

		if (!(args.length >= 2)) {
			return Constants2.VALUE_ERROR;
		}

		try {
			int index = evaluateScalar(args[0], row, col);
			// With three arguments, index 1 or 2 is valid, while 0 or 3 gives VALUE_ERROR.
			if (index < 1 || index >= args.length) {
				return Constants2.VALUE_ERROR;
			}

			Value arg = args[index];
			arg = ArgumentEvaluator.resolve(arg, row, col);

			// An empty selected argument is returned as UnitValue instead.
			if (arg != EmptyValue.INSTANCE) {
				return arg;
			}

			return UnitValue.INSTANCE;
		} catch (OperationException e) {
			return e.getErrorValue();
		}
	}

	public static int evaluateScalar(Value arg, int row, int col) throws OperationException {

		Value xval = ArgumentEvaluator.resolve(arg, row, col);

		return ArgumentEvaluator.toInt(xval);
	}

}
