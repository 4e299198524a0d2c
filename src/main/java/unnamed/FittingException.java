package unnamed;

/** Thrown when the optimizer cannot fit a curve to its points. */
public class FittingException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * The message is the cause's text, as Exception(Throwable) builds it.
	 */
	public FittingException(Throwable cause) {
		super(cause);
	}
}
