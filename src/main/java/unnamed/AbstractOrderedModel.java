package unnamed;

public abstract class AbstractOrderedModel extends IterativeSolverBase implements OrderedFunctionModel {
    private static final long SERIAL_VERSION = 6248808456637441533L;
    /** Current order. */
    public int order;
    /** Default order. */
    public int defaultOrder;
    /** Function to fit. */
    @Deprecated
    public Copyable function;
    /** Result value. */
    public double value;
    /** Whether a value has been set. */
    public boolean hasValue = false;

    /**
     * Check that the order is positive and below the capacity.
     *
     * @throws IllegalArgumentException if the order is not valid.
     */
    public void checkOrder() throws IllegalArgumentException {
        if (order > 0 && maxIterations > order) {
            return;
        }
        throw ExceptionFactory.illegalArgument(ErrorKeys.INVALID_ORDER,
                order, maxIterations);
    }

    /**
     * Constructs an instance with the default order of 3.
     *
     * @param pivot Value passed to the base model.
     * @throws IllegalArgumentException if the capacity does not exceed the default order.
     */
    public AbstractOrderedModel(int pivot) throws IllegalArgumentException {
        super(pivot, 1E-15);
        setRelativeAccuracy(1e-6);
        defaultOrder = 3;
        order = defaultOrder;
        checkOrder();
        
    }

    /**
     * Constructs an instance with the default order of 3.
     *
     * @param f Function to fit.
     * @param pivot Value passed to the base model.
     * @throws IllegalArgumentException if the capacity does not exceed the default order.
     */
    @Deprecated
    public AbstractOrderedModel(Copyable f, int pivot) throws IllegalArgumentException {
        super(pivot, 1E-15);
        if (f == null) {
            throw new MissingFunctionException(ErrorKeys.NULL_FUNCTION);
        }
        function = f;
        
        setRelativeAccuracy(1e-6);
        defaultOrder = 3;
        order = defaultOrder;
        checkOrder();
    }

    /**
     * Reset model to default order.
     */
    public void resetOrder() {
        order = defaultOrder;
    }

    /**
     * Set model order.
     *
     * @param order New order.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /** Reset fit. */
    public final void reset() {
        iterationCount = 0;
        hasValue = false;
    }

    /**
     * Check that the lower bound is below the upper bound.
     *
     * @param min Lower bound.
     * @param max Upper bound.
     * @throws IllegalArgumentException when {@code min} is not below {@code max}.
     */
    public void checkBounds(double min,
                            double max) throws IllegalArgumentException {
        if (min >= max) {
            throw ExceptionFactory.illegalArgument(
                    ErrorKeys.INVALID_INTERVAL,
                    min, max);
        }
    }

    /**
     * Stores a result value and its status.
     *
     * @param min The result value.
     * @param status The status.
     */
    public final void setValue(double min,
                               int status) {
        value = min;
        iterationCount = status;
        hasValue = true;
    }

    /**
     * @return the order.
     */
    public int getOrder() {
        return order;
    }

    /**
     * <p> Obtain the stored value. </p>
     *
     * @return the stored value.
     * @throws IllegalStateException if no value is set.
     */
    public double getValue() throws IllegalStateException {
        if (hasValue) {
            return value;
        }
        throw ExceptionFactory.createStateException(ErrorKeys.NO_RESULT);
    }
}
