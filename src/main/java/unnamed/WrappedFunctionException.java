package unnamed;

/** Carries a {@link WriteException} (a count past its limit) out of a function of one variable. */
public class WrappedFunctionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The count error is kept as the cause for the caller to unwrap.
	 */
	public WrappedFunctionException(final WriteException cause) {
		super(cause);
	}
}
