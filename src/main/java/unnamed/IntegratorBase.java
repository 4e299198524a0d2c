package unnamed;

import java.util.Locale;

/**
 * Base of the integrators of a function of one variable over an interval by successive
 * refinements: at least minOrder and at most maxOrder of them, until two results agree to a
 * relative or an absolute accuracy, within a number of evaluations of the function.
 */
public abstract class IntegratorBase {

	public static final double DEFAULT_RELATIVE_ACCURACY = 1e-6;
	public static final double DEFAULT_ABSOLUTE_ACCURACY = 1e-15;

	private final double relativeAccuracy;
	private final double absoluteAccuracy;
	private final int minOrder;
	private final int maxOrder;
	private int order;
	private int evaluations;
	private int maxEvaluations;
	private Function2 function;
	private double min;
	private double max;

	protected IntegratorBase(final double relativeAccuracy, final double absoluteAccuracy, final int minOrder,
			final int maxOrder) {
		// minOrder must be at least 1.
		if (minOrder <= 0) {
			throw new EvaluationException(minOrder);
		}
		// maxOrder must be strictly greater than minOrder. Equal orders throw.
		if (maxOrder <= minOrder) {
			throw new DimensionException(maxOrder, minOrder, false);
		}
		this.relativeAccuracy = relativeAccuracy;
		this.absoluteAccuracy = absoluteAccuracy;
		this.minOrder = minOrder;
		this.maxOrder = maxOrder;
	}

	protected IntegratorBase(final int minOrder, final int maxOrder) {
		this(DEFAULT_RELATIVE_ACCURACY, DEFAULT_ABSOLUTE_ACCURACY, minOrder, maxOrder);
	}

	/** @return the integral of f over [lower, upper], with at most maxEvaluations evaluations of f */
	public double integrate(final int maxEvaluations, final Function2 f, final double lower, final double upper)
			throws ConvergenceException {
		// Equal bounds throw too. The interval must have a positive width.
		if (lower >= upper) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.INVALID_INTERVAL, lower, upper);
		}
		this.maxEvaluations = maxEvaluations;
		this.function = f;
		this.min = lower;
		this.max = upper;
		// Both counters reset on every call, so one instance can integrate again.
		order = 0;
		evaluations = 0;
		return integrate();
	}

	/** The integration itself, on the data set by {@link #integrate(int, Function2, double, double)}. */
	public abstract double integrate() throws ConvergenceException, WriteException;

	/** Counts a refinement; throws past maxOrder of them. */
	protected void incrementSteps() {
		// Pre-increment lets the maxOrder-th refinement pass. For example, with maxOrder 5 the
		// sixth refinement throws.
		if (++order > maxOrder) {
			throw new WriteException(ExceptionFactory.format(Locale.US, ErrorKeys.MAX_ITERATIONS_EXCEEDED, maxOrder));
		}
	}

	/** @return f(x), counting the evaluation; throws past the number of evaluations allowed */
	protected double computeObjectiveValue(final double x) {
		// After maxEvaluations evaluations, the next call throws before f runs.
		if (++evaluations > maxEvaluations) {
			throw new WriteException(ExceptionFactory.format(Locale.US, ErrorKeys.MAX_ITERATIONS_EXCEEDED, maxEvaluations));
		}
		return function.value(x);
	}

	/** @return the refinements made so far */
	public int getOrder() {
		return order;
	}

	public int getMinOrder() {
		return minOrder;
	}

	public int getMaxOrder() {
		return maxOrder;
	}

	public double getRelativeAccuracy() {
		return relativeAccuracy;
	}

	public double getAbsoluteAccuracy() {
		return absoluteAccuracy;
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}
}
