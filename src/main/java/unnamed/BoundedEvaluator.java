package unnamed;

import java.util.Collection;

/**
 * Base class for other evaluators that maintains an upper bound on
 * repeatedly-invoked operations.
 *
 */
public abstract class BoundedEvaluator implements Evaluator {
    /**
     * Default bound, set by the constructor.
     */
    public static final int DEFAULT_LIMIT = 100;

    /** Maximum number of evaluator invocations. */
    private int limit;

	/** The input items. */
	public Collection<EvaluatorItem> items;

	/** The goal type passed to the last run. */
	public GoalType source;

	/** The function passed to the last run. */
	public ShiftedFunction config;

	/** The flag passed to the last run. */
    public boolean strict;

    /** Current number of evaluator invocations. */
    private int count;

    /**
     * Create a new object with the default limit.
     */
    public BoundedEvaluator() {
        setLimit(DEFAULT_LIMIT);
    }

    /**
     * Gets the number of evaluator invocations.
     * @return the number of evaluator invocations
     */
    public int getCount() {
        return count;
    }

    /**
     * Set the maximum number of evaluator invocations.
     * @param limit  the maximum number of evaluator invocations.
     */
    public void setLimit(final int limit) {
        this.limit = limit;
    }

    /**
     * Gets the upper bound on the number of evaluator invocations.
     */
    public int getLimit() {
        return limit;
    }

    /**
     * Increment the evaluator count.
     *
     * @throws OptimizationException if the maximum number of
     * iterations is exceeded
     */
    public void increment() throws OptimizationException {
        if (++count > limit) {
            throw new OptimizationException(new MaxIterationsException(limit));
        }
    }

    /**
     * Performs the actual work; called by {@link #run}.
     */
    public abstract Measurable evaluate() throws OptimizationException;

	public Measurable run(ShiftedFunction config, Collection<EvaluatorItem> items,
		GoalType source, boolean strict) throws OptimizationException {
		// Initialize globals
        this.config = config;
        this.items = items;
        this.source = source;
        this.strict = strict;
		count = 0;
		// Run implementation
		return evaluate();
	}
}
