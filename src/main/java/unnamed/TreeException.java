package unnamed;

/**
 * Thrown when a value is set through an expression that can't take one.
 */
public class TreeException extends StoreException {

	public TreeException(String message) {
		super(message);
	}
}
