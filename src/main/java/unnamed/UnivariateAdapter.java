package unnamed;

/**
 * Adapts a function of several arguments to a function of one argument.
 */
public class UnivariateAdapter implements UnivariateFunction {

    /** The wrapped function. */
    public final SampleEntry function;

    /** Holds the values of the other arguments. */
    public final Tunable solver;

    /**
     * @param function wrapped function
     * @param solver   holder of the other arguments
     */
    public UnivariateAdapter(final SampleEntry function, final Tunable solver) {
        this.function = function;
        this.solver = solver;
    }

    /** {@inheritDoc} */
    @Override
    public double value(final double x) {
        try {
            solver.setValue(x);
            return function.getInterpolant().value(x, solver.getVector());
        } catch (WriteException e) {
            throw new WrappedFunctionException(e);
        } catch (MessageException2 e) {
            throw new ErrorWrapper(e);
        }
    }

}
