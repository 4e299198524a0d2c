package unnamed;

/**
 * Thrown for an argument that the computation cannot use: points out of order.
 */
public class InterpolationException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public InterpolationException(LocalizedString key, Object... args) {
		// The key and arguments pass unchanged to the localized base exception.
		super(key, args);
	}
}
