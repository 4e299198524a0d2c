package unnamed;

public class CompositeFunction extends AbstractRealFunction {
    public final AbstractRealFunction first;
    public final CombiningFunction combiner;
    public final RealFunction second;

    @Override
    public double evaluate(double x) throws EvaluationException {
        return combiner.combine(first.evaluate(x), second.value(x));
    }

    /**
     * Create a composite function.
     *
     * @param f1 First function.
     * @param g Combining function.
     * @param f2 Second function.
     */
    public CompositeFunction(AbstractRealFunction f1,
                             CombiningFunction g,
                             RealFunction f2) {
        first = f1;
        combiner = g;
        second = f2;
    }
}
