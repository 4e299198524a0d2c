package unnamed;

import java.util.Locale;

/**
 * Base of the root finders that search an interval [min, max], from a start
 * value, to an absolute, a relative and a function value accuracy, within a
 * number of evaluations of the function.
 */
public abstract class AbstractBracketSolver {

	public static final double DEFAULT_RELATIVE_ACCURACY = 1e-14;
	public static final double DEFAULT_FUNCTION_VALUE_ACCURACY = 1e-15;

	private final double absoluteAccuracy;
	private final double relativeAccuracy;
	private final double functionValueAccuracy;
	private UnivariateFunction function;
	private double min;
	private double max;
	private double startValue;
	private int maxEvaluations;
	private int evaluations;

	protected AbstractBracketSolver(final double absoluteAccuracy) {
		// With only the absolute accuracy given, the relative accuracy is 1e-14 and the function
		// value accuracy is 1e-15.
		this(DEFAULT_RELATIVE_ACCURACY, absoluteAccuracy);
	}

	protected AbstractBracketSolver(final double relativeAccuracy, final double absoluteAccuracy) {
		this(relativeAccuracy, absoluteAccuracy, DEFAULT_FUNCTION_VALUE_ACCURACY);
	}

	protected AbstractBracketSolver(final double relativeAccuracy, final double absoluteAccuracy,
			final double functionValueAccuracy) {
		this.absoluteAccuracy = absoluteAccuracy;
		this.relativeAccuracy = relativeAccuracy;
		this.functionValueAccuracy = functionValueAccuracy;
	}

	/** Finds the root in the interval set up by the public solve methods. */
	public abstract double solve() throws ConvergenceException;

	/** @return a root of f in [min, max], searched from startValue with at most maxEval evaluations */
	public double solve(final int maxEval, final UnivariateFunction f, final double min, final double max,
			final double startValue) throws ConvergenceException {
		if (f == null) {
			throw new MissingFunctionException(ErrorKeys.NULL_FUNCTION);
		}
		// Each call starts a fresh evaluation count and replaces the settings of the last call.
		this.maxEvaluations = maxEval;
		this.evaluations = 0;
		this.function = f;
		this.min = min;
		this.max = max;
		this.startValue = startValue;
		return solve();
	}

	public double solve(final int maxEval, final UnivariateFunction f, final double min, final double max)
			throws ConvergenceException {
		// Starts from the midpoint, so min 2 and max 6 give a start value of 4.
		return solve(maxEval, f, min, max, min + 0.5 * (max - min));
	}

	/**
	 * This is zero until the first solve.
	 */
	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public double getStartValue() {
		return startValue;
	}

	public double getAbsoluteAccuracy() {
		return absoluteAccuracy;
	}

	public double getRelativeAccuracy() {
		return relativeAccuracy;
	}

	public double getFunctionValueAccuracy() {
		return functionValueAccuracy;
	}

	/** @return f(x), counting the evaluation; throws past the number of evaluations allowed */
	protected double computeObjectiveValue(final double x) {
		// The count rises before the check, so maxEval evaluations run and the next one throws;
		// with 3, the fourth throws, and with 0, the first does.
		if (++evaluations > maxEvaluations) {
			throw new WriteException(ExceptionFactory.format(Locale.US, ErrorKeys.MAX_ITERATIONS_EXCEEDED, maxEvaluations));
		}
		return function.value(x);
	}

	protected double computeValue(final double x) {
		return computeObjectiveValue(x);
	}

	protected void verifyInterval(final double lower, final double upper) {
		// A reversed interval throws, and so does lower equal to upper.
		if (lower >= upper) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.INVALID_INTERVAL, lower, upper);
		}
	}

	protected void verifyInterval(final double lower, final double initial, final double upper) {
		// The initial value must lie strictly between the two ends.
		verifyInterval(lower, initial);
		verifyInterval(initial, upper);
	}

	/** Throws when f takes the same sign at both ends. */
	protected void verifyBracketing(final double lower, final double upper) {
		verifyInterval(lower, upper);
		// Both end evaluations count against the evaluation limit.
		final double fLower = computeObjectiveValue(lower);
		final double fUpper = computeObjectiveValue(upper);
		// A zero at either end passes, because that end is a root; NaN passes too, as both
		// comparisons are false. Values 2 and 3 throw, while -1 and 0 pass.
		if ((fLower > 0 && fUpper > 0) || (fLower < 0 && fUpper < 0)) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NOT_BRACKETING, lower, upper, fLower, fUpper);
		}
	}
}
