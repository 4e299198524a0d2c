package unnamed;

/**
 * Base of the optimizers of a function of one variable: keeps the function, the goal, the search
 * interval, the start value, the convergence checker and the count of evaluations.
 */
public abstract class AbstractOptimizer3 {
	private final ConvergenceChecker<Point22> checker;
	private Copyable function;
	private GoalType direction;
	private double min;
	private double max;
	private double startValue;
	private int maxEvaluations;
	private int evaluations;

	protected AbstractOptimizer3(final ConvergenceChecker<Point22> checker) {
		this.checker = checker;
	}

	/** Searches the optimum of f in [min, max], starting at startValue, with at most maxEval evaluations. */
	public Point22 optimize(final int maxEval, final Copyable f, final GoalType goal, final double min,
			final double max, final double startValue) {
		this.maxEvaluations = maxEval;
		// The count restarts on each call, so a reused optimizer gets the full allowance again.
		this.evaluations = 0;
		this.function = f;
		this.direction = goal;
		this.min = min;
		this.max = max;
		this.startValue = startValue;
		return optimize();
	}

	/** The search itself, on the data set by {@link #optimize(int, Copyable, GoalType, double, double, double)}. */
	public abstract Point22 optimize();

	/** The function's value at x; past the allowed count of evaluations, or when the function fails, an IllegalStateException. */
	public double evaluate(final double x) {
		try {
			// Pre-increment: with maxEvaluations 3 the fourth call throws, so exactly maxEval
			// evaluations are allowed.
			if (++evaluations > maxEvaluations) {
				throw new MaxEvaluationsException(maxEvaluations);
			}
			return function.value(x);
		} catch (final MathException e) {
			// A MathException is rethrown unchecked with its pattern and arguments, so the
			// search's callers need not declare it.
			throw new LocalizedStateException(e, e.getPattern(), e.getArguments());
		}
	}

	public ConvergenceChecker<Point22> getChecker() {
		return checker;
	}

	public GoalType getDirection() {
		return direction;
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public double getStartValue() {
		return startValue;
	}
}
