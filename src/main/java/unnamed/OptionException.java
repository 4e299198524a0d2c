package unnamed;

/**
 * Thrown when an option set holds no option of the asked class and can make none.
 */
public class OptionException extends Exception {

	private static final long serialVersionUID = 1L;

	public OptionException(Class<?> type) {
		// The message is the class's full name.
		super(type.getName());
	}
}
