package unnamed;

/**
 * A section written without its format id.
 */
public class MissingGuidException extends RuntimeException {

	/**
	 * Carries no message and no cause.
	 */
	private static final long serialVersionUID = 1L;
}
