package unnamed;

/**
 * Thrown when an expression names a property (here an array index) that is not there.
 */
public class ArrayIndexException extends StoreException {

	/**
	 * Carries no message or cause; the type alone names the failure.
	 */
	public ArrayIndexException() {
		super();
	}
}
