package unnamed;

public class ShiftedFunction2 implements Copyable {

    /**
     * the wrapped function
     */
    public final AbstractContinuousDistribution function;

    /**
     * the shift offset
     */
    public final double offset;

    /**
     * Create a function wrapping the given function. When {@link #evaluate} is
     * called further, it is shifted by subtracting {@code offset}.
     *
     * @param f the function to wrap
     * @param p the value to subtract from each call to {@link #evaluate}
     */
    public ShiftedFunction2(AbstractContinuousDistribution f, double p) {
        function = f;
        offset = p;
    }

    /**
     * Evaluate the wrapped function with the given argument.
     *
     * @param x the argument to evaluate the function at
     * @return {@code function(x) - p}
     */
    public double value(final double x) throws FunctionCallException {
        double ret = Double.NaN;
        try {
            ret = function.cumulativeProbability(x) - offset;
        } catch (MathException e) {
            throw new FunctionCallException(x, e.getPattern(), new Object[] { e.getArguments(), e.getContext() });
        }

        if(Double.isNaN(ret)) {
            throw new FunctionCallException(x, ErrorKeys.FUNCTION_NAN,
            		new Object[] {x, offset} );
        }
        return ret;
    }

}
