package unnamed;

/** Thrown when the derivatives of a differential system cannot be computed. */
public class ComputationException extends MathException {

	private static final long serialVersionUID = 1L;

	/**
	 * The message is built from the localized pattern and its arguments.
	 */
	public ComputationException(final LocalizedString pattern, final Object... arguments) {
		super(pattern, arguments);
	}

	public ComputationException(final Throwable cause) {
		super(cause);
	}
}
