package unnamed;

/** Thrown by a visitor of the entries of a matrix to stop the walk. */
public class VisitorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public VisitorException(final LocalizedString pattern, final Object... arguments) {
		// Formatted with Locale.US so the message does not change with the default locale.
		super(ExceptionFactory.format(java.util.Locale.US, pattern, arguments));
	}
}
