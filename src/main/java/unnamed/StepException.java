package unnamed;

/** Thrown when the derivatives of a differential system cannot be computed. */
public class StepException extends MathException {

	private static final long serialVersionUID = 1L;

	/**
	 * Builds the message from a localized pattern and its arguments.
	 */
	public StepException(final LocalizedString pattern, final Object... arguments) {
		super(pattern, arguments);
	}

	/**
	 * Wraps a failure from the derivative computation as the cause.
	 */
	public StepException(final Throwable cause) {
		super(cause);
	}
}
