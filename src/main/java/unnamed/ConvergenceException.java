package unnamed;

/** Thrown when an iterative computation does not converge. */
public class ConvergenceException extends MathException {

	private static final long serialVersionUID = 1L;

	public ConvergenceException() {
		super();
	}

	public ConvergenceException(final LocalizedString pattern, final Object... arguments) {
		super(pattern, arguments);
	}

	/**
	 * Wraps the failure that stopped the iteration as this exception's cause.
	 */
	public ConvergenceException(final Throwable cause) {
		super(cause);
	}
}
