package unnamed;

/** Hands out a binary operation. */
public abstract class OperatorSupplier {

	/**
	 * Subclasses choose which operation is handed out.
	 */
	public abstract Operator getOperator();
}
