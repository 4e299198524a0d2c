package unnamed;

/** Thrown when an event of an integration cannot be located. */
public class SolverException extends MathException {

	private static final long serialVersionUID = 1L;

	public SolverException(final LocalizedString pattern, final Object... arguments) {
		super(pattern, arguments);
	}

	/**
	 * Keeps the failure that stopped the location as its cause.
	 */
	public SolverException(final Throwable cause) {
		super(cause);
	}
}
