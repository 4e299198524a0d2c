package unnamed;

/**
 * Thrown for an argument that the computation cannot use.
 */
public class SizeException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public SizeException(LocalizedString key, Object... args) {
		// Key and arguments go unchanged to the base.
		super(key, args);
	}
}
