/*
 * Wraps the point at which a function failed, with either a localized message pattern and its
 * arguments or a cause.
 */
package unnamed;

/** Thrown when a user function fails at a point. */
public class FunctionCallException extends EvaluationException2 {

	private static final long serialVersionUID = 1L;

	/**
	 * A single abscissa is passed on as a one-element point.
	 */
	public FunctionCallException(final double x, final LocalizedString pattern, final Object... arguments) {
		this(new double[] { x }, pattern, arguments);
	}

	public FunctionCallException(final double[] point, final LocalizedString pattern, final Object... arguments) {
		super(point, pattern, arguments);
	}

	public FunctionCallException(final Throwable cause, final double... point) {
		super(cause, point);
	}
}
