package unnamed;

/** Thrown when a function cannot be evaluated at a point. */
public class EvaluationException2 extends MathException {

	private static final long serialVersionUID = 1L;

	private final double[] point;

	public EvaluationException2(final double x) {
		// The point is also the message's only argument.
		this(new double[] { x }, ErrorKeys.DEFAULT_EVALUATION_ERROR, x);
	}

	public EvaluationException2(final double x, final LocalizedString pattern, final Object... arguments) {
		this(new double[] { x }, pattern, arguments);
	}

	public EvaluationException2(final double[] point, final LocalizedString pattern, final Object... arguments) {
		super(pattern, arguments);
		// The point is cloned, so later changes to the caller's array do not reach it; a null
		// point stays null.
		this.point = point == null ? null : point.clone();
	}

	public EvaluationException2(final Throwable cause, final double... point) {
		super(cause);
		this.point = point == null ? null : point.clone();
	}

	/** Thrown when a text cannot be parsed as the given type. */
	public EvaluationException2(final String source, final int position, final Class<?> type) {
		super(ErrorKeys.UNPARSEABLE_VALUE, source, position, type.getName());
		// A parse failure has no point.
		this.point = null;
	}
}
