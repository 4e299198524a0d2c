package unnamed;

/**
 * Base of the optimizers of a function of several variables: keeps the function, the goal, the start
 * point (a {@link StartPoint} among the search options), the convergence checker and the count of evaluations.
 */
public abstract class AbstractOptimizer4<F extends Function4> {
	private final ConvergenceChecker<WeightedArray> checker;
	private F function;
	private GoalType direction;
	private double[] startPoint;
	private int maxEvaluations;
	private int evaluations;

	protected AbstractOptimizer4(final ConvergenceChecker<WeightedArray> checker) {
		this.checker = checker;
	}

	/** Searches the optimum of f with at most maxEval evaluations, from the start point among the options. */
	public WeightedArray search(final int maxEval, final F f, final GoalType goal, final SearchOption... options) {
		this.maxEvaluations = maxEval;
		// The count restarts on each search, so a reused optimizer gets the full allowance again.
		this.evaluations = 0;
		this.function = f;
		this.direction = goal;
		// The last StartPoint among the options wins. With none given, startPoint keeps whatever
		// it held before.
		for (final SearchOption option : options) {
			if (option instanceof StartPoint) {
				this.startPoint = ((StartPoint) option).getPoint();
			}
		}
		return findBest();
	}

	/** The search itself, on the data set by {@link #search}. */
	public abstract WeightedArray findBest();

	/** The function's value at the point; past the allowed count of evaluations, an IllegalStateException. */
	public double evaluate(final double[] point) {
		// Pre-increment: with maxEvaluations 3 the fourth call throws.
		if (++evaluations > maxEvaluations) {
			final MaxEvaluationsException e = new MaxEvaluationsException(maxEvaluations);
			throw new LocalizedStateException(e, e.getPattern(), e.getArguments());
		}
		return function.value(point);
	}

	public ConvergenceChecker<WeightedArray> getChecker() {
		return checker;
	}

	public GoalType getDirection() {
		return direction;
	}

	public double[] getStartPoint() {
		// A copy is returned, so changing it leaves the stored start point as it was.
		return startPoint == null ? null : startPoint.clone();
	}
}
