package unnamed;

/**
 * Thrown when a lookup holds no object of the wanted type.
 */
public class LookupFailedException extends Exception {

	private static final long serialVersionUID = 1L;

	public LookupFailedException(Class<?> type) {
		// The message is the name of the wanted type, so the type must not be null.
		super(type.getName());
	}
}
