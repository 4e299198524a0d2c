package unnamed;

/**
 * Thrown when a reference cannot be resolved.
 */
public class ResolveException extends Exception {
	/**
	 * A fixed serialVersionUID keeps the serialized form stable across builds.
	 */
	private static final long serialVersionUID = 1L;

	public ResolveException(String message) {
		super(message);
	}
}
