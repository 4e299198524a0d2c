package unnamed;

/**
 * Adapts a function of several arguments to a function of one argument.
 */
public class UnivariateAdapter implements UnivariateFunction {

    /** The wrapped function. */
    public final MessageStrings4 function;

    /** Holds the values of the other arguments. */
    public final Tunable solver;

    /**
     * @param function wrapped function
     * @param solver   holder of the other arguments
     */
    public UnivariateAdapter(final MessageStrings4 function, final Tunable solver) {
        this.function = function;
        this.solver = solver;
    }

    /** {@inheritDoc} */
    @Override
    public double value(final double x) {
        try {
            solver.setValue(x);
            return MessageStrings4.toFunction(function).evaluate(x, solver.getVector());
        } catch (FunctionException e) {
            throw new WrappedFunctionException(e);
        } catch (MessageException2 e) {
            throw new ErrorWrapper(e);
        }
    }

}
