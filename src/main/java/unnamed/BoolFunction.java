/*
 * Folds the boolean values found in a function's arguments into one result, starting from
 * initial() and joining each value with the combine() that each subclass supplies; evaluate()
 * turns any failure into an error value.
 */
package unnamed;

/**
 * Superclass for functions that combine the boolean values of their
 * arguments. Non boolean values are ignored.
 */
public abstract class BoolFunction implements ValueFunction {

	public static final ArraySlicer IDENTITY = new IdentityOp();

	public static final ArraySlicer AND = new AndOp();

	public static final ArraySlicer OR = new EmptyResult();

	public static final ArraySlicer XOR = new TrueExpressionProvider();
	
	public static final ArraySlicer NOT = new NotOp();
	
	/**
	 * Each cell of an Array argument and the inner value of a Marker are converted with the true
	 * flag, while other arguments use false; values that convert to null are skipped and do not
	 * count.
	 */
	private boolean evaluateArgs(Value[] args) throws OperationException {
		boolean result = initial();
		boolean atLeastOne = false;
		for (int i = 0, iSize = args.length; i < iSize; i++) {
			Value arg = args[i];
			Boolean value;
			if (arg instanceof Array) {
				Array ae = (Array) arg;
				int h = ae.getHeight();
				int w = ae.getWidth();
				for (int x = 0; x < h; x++) {
					for (int y = 0; y < w; y++) {
						Value elemVal = ae.getValue(x, y);
						value = ArgumentEvaluator.toBoolean(elemVal, true);
						if (value != null) {
							result = combine(result, value.booleanValue());
							atLeastOne = true;
						}
					}
				}
			} else {
				if (arg instanceof Marker) {
					Marker rm = (Marker) arg;
					Value subArg = rm.getInnerValue();
					value = ArgumentEvaluator.toBoolean(subArg, true);
				} else {
					value = ArgumentEvaluator.toBoolean(arg, false);
				}

				if (value != null) {
					result = combine(result, value.booleanValue());
					atLeastOne = true;
				}
			}
		}
		// If no argument gave a boolean, for instance because every value was skipped, the result
		// is an error and not initial().
		if (!atLeastOne) {
			throw new OperationException(Constants2.ERROR_VALUE);
		}
		return result;
	}
	
	/**
	 * Evaluates an array of Value objects
	 * 
	 * @return the combined boolean value, or an error value
	 */
	public final Value evaluate(Value[] operands, int srcRowIndex, int srcColumnIndex) {

		// With no operands there is nothing to fold, so the error value is returned at once.
		if (operands.length < 1) {
			return Constants2.ERROR_VALUE;
		}
		boolean result;
		try {
			result = evaluateArgs(operands);
		} catch (OperationException e) {
			return e.getErrorValue();
		}
		return Literal.valueOf(result);
	}

	public abstract boolean combine(boolean a, boolean b);
	public abstract boolean initial();
}
