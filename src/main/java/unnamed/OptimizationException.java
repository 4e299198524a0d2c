package unnamed;

/** Thrown when an optimizer cannot reach a result. */
public class OptimizationException extends ConvergenceException {

	private static final long serialVersionUID = 1L;

	public OptimizationException(final LocalizedString pattern, final Object... arguments) {
		// The message is built from the pattern and the arguments.
		super(pattern, arguments);
	}

	public OptimizationException(final Throwable cause) {
		super(cause);
	}
}
