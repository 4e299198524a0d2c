package unnamed;

/**
 * Thrown when a named parameter cannot be read or set.
 */
public class ParameterException extends Exception {
	/**
	 * Checked, so callers must handle a parameter that cannot be read or set.
	 */
	public ParameterException(String message) {
		super(message);
	}
}
