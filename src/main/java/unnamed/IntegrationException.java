package unnamed;

/** Thrown when an integration of a differential system cannot go on. */
public class IntegrationException extends MathException {

	private static final long serialVersionUID = 1L;

	public IntegrationException(final LocalizedString pattern, final Object... arguments) {
		super(pattern, arguments);
	}

	/**
	 * A failure from the computation is wrapped and kept as the cause.
	 */
	public IntegrationException(final Throwable cause) {
		super(cause);
	}
}
