package unnamed;

/**
 * Thrown when an expression node can't work out its value.
 */
public class ExpressionException extends StoreException {

	/**
	 * Takes only a message; no cause is kept.
	 */
	public ExpressionException(String message) {
		super(message);
	}
}
