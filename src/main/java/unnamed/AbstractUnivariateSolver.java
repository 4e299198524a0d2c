package unnamed;

/**
 * Provide a default implementation for several functions useful to generic
 * solvers.
 *
 */
@Deprecated
public abstract class AbstractUnivariateSolver extends IterativeSolverBase
    implements ParametricModel {

    /** Function to solve. */
    @Deprecated
    public Copyable function;
    /** Whether a result has been set. */
    public boolean initialized = false;
    /** Current accuracy. */
    public double currentAccuracy;
    /** Last result. */
    public double result;
    /** Second value stored by {@link #setResult(double, double, int)}. */
    public double lowerBound;
    /** Accuracy restored by {@link #reset()}. */
    public double absoluteAccuracy;

    /**
     * Construct a solver with given iteration count.
     *
     * @param defaultMaximalIteration maximum iteration count.
     * @param defaultAbsoluteAccuracy default absolute accuracy.
     */
    public AbstractUnivariateSolver(final int defaultMaximalIteration,
            final double defaultAbsoluteAccuracy) {
        super(defaultMaximalIteration, defaultAbsoluteAccuracy);
        absoluteAccuracy = 1e-15;
        currentAccuracy = absoluteAccuracy;
    }

    /**
     * Construct a solver for the given function.
     *
     * @param f the function to solve; must not be null.
     * @deprecated {@link Copyable} no longer needed in constructor.
     */
    @Deprecated
    public AbstractUnivariateSolver(final Copyable f,
            final int defaultMaximalIteration,
            final double defaultAbsoluteAccuracy) {
        super(defaultMaximalIteration, defaultAbsoluteAccuracy);
        if (f == null) {
            throw new NullArgumentException(ErrorKeys.NULL_FUNCTION);
        }
        function = f;
        absoluteAccuracy = 1e-15;
        currentAccuracy = absoluteAccuracy;
    }

    /**
     * Check whether the arguments form a valid interval for this solver.
     *
     * @param l lower bound.
     * @param u upper bound.
     */
    public void checkInterval(final double l, final double u) {
        if (l >= u) {
            throw ExceptionFactory.createArgumentException(ErrorKeys.INVALID_INTERVAL, l, u);
        }
    }

    /**
     * Check whether function values at the endpoints bracket a root.
     *
     * @param l lower bound of the interval.
     * @param u upper bound of the interval.
     * @param function the function to use
     * @throws EvaluationException2 if an error occurs computing function
     * values
     */
    public void checkBracketed(final double l, final double u,
            final Copyable function)
            throws EvaluationException2 {
        checkInterval(l, u);
        if (!bracketed(l, u, function)) {
            final double fl = function.value(l);
            final double fu = function.value(u);
            throw ExceptionFactory.createArgumentException(ErrorKeys.NOT_BRACKETING,
                    l, u, fl, fu);
        }
    }

    /**
     * Check whether function values at the endpoints bracket a root.
     *
     * @param l lower bound of the interval.
     * @param u upper bound of the interval.
     * @param function the function to use
     * @return {@code true}, iff the function values have opposite
     * signs at the specified interval.
     * @throws EvaluationException2 if an error occurs computing function
     * values
     */
    public boolean bracketed(final double l, final double u,
            final Copyable function)
            throws EvaluationException2 {
        final double fl = function.value(l);
        final double fu = function.value(u);
        return (fl > 0 && fu < 0) || (fl < 0 && fu > 0);
    }

    /**
     * Check whether l &lt; in &lt; u.
     *
     * @param l lower bound.
     * @param in value to check.
     * @param u upper bound.
     */
    public void checkBounded(final double l, final double in, final double u){
        if (!inside(l, in, u)) {
            throw ExceptionFactory.createArgumentException(ErrorKeys.VALUES_OUT_OF_ORDER,
                    l, in, u);
        }
    }

    /**
     * Check whether the given point is strictly within the bounds.
     *
     * @param l min bound.
     * @param in value to check.
     * @param u max bound.
     * @return {@code true} if the value is within the given bounds
     */
    public boolean inside(final double l, final double in, final double u) {
        return l < in && in < u;
    }

    /**
     * Not supported; always throws.
     */
    public double solve(int maxEval, Copyable f, double min, double max)
            throws ConvergenceException,
            EvaluationException2 {
        throw ExceptionFactory.createUnsupportedException(ErrorKeys.UNSUPPORTED_OPERATION);
    }

    /**
     * Not supported; always throws.
     */
    public double solve(int maxEval, Copyable f, double min, double max,
            double start) throws ConvergenceException,
            EvaluationException2,
            IllegalArgumentException {
        throw ExceptionFactory.createUnsupportedException(ErrorKeys.UNSUPPORTED_OPERATION);
    }

    /**
     * @return the last result.
     */
    public double getMean() {
        checkInitialized();
        return result;
    }

    /**
     * @return the current accuracy.
     */
    public double getDegreesOfFreedom() {
        return currentAccuracy;
    }
    
    /** Sets the current accuracy. */
    public void setScale(final double a) {
        currentAccuracy = a;
    }

    /** Restores the current accuracy to {@link #absoluteAccuracy}. */
    public void reset() {
        currentAccuracy = absoluteAccuracy;
    }

    /**
     * Stores a result and the iteration count.
     */
    public final void setResult(double mean, int iter) {
        this.result = mean;
        this.iterationCount = iter;
        this.initialized = true;
    }

    /**
     * Stores a result, a second value and the iteration count.
     */
    public final void setResult(double mean,
            double value,
            int iter) {
        this.result = mean;
        this.lowerBound = value;
        this.iterationCount = iter;
        this.initialized = true;
    }

    /**
     * Clears the iteration count and the result.
     */
    public final void clearState() {
        this.iterationCount = 0;
        this.initialized = false;
    }
    
    /**
     * @return the second value stored with the result.
     */
    public double getVariance() {
        checkInitialized();
        return lowerBound;
    }

    /**
     * Throws if no result has been set.
     */
    public void checkInitialized() throws IllegalStateException {
        if (!initialized) {
            throw ExceptionFactory.createStateException(ErrorKeys.NO_RESULT);
        }
    }
}
