package unnamed;

/** Thrown when a user function fails at a point. */
public class FunctionCallException extends MathException {

	private static final long serialVersionUID = 1L;

	private final double[] point;

	public FunctionCallException(final double x, final LocalizedString pattern, final Object... arguments) {
		this(new double[] { x }, pattern, arguments);
	}

	public FunctionCallException(final double[] point, final LocalizedString pattern, final Object... arguments) {
		super(pattern, arguments);
		this.point = point == null ? null : point.clone();
	}

	public FunctionCallException(final Throwable cause, final double... point) {
		super(cause);
		this.point = point == null ? null : point.clone();
	}

	/** @return the point where the function failed */
	public double[] getArgument() {
		return point == null ? null : point.clone();
	}
}
