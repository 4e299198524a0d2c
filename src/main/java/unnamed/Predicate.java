package unnamed;

/**
 * A one-argument formula function that tells whether its argument is of some kind.
 */
public abstract class Predicate extends Mapper {

	public final Value evaluate(int row, int column, Value arg) {
		Value v;
		try {
			v = ArgumentEvaluator.evaluate(arg, row, column);
		} catch (OperationException e) {
			// An error in the argument is tested as an error value rather than thrown, so the
			// predicate still answers.
			v = e.getErrorValue();
		}
		return Literal.valueOf(accepts(v));
	}

	public abstract boolean accepts(Value value);
}
