package unnamed;

public class CompositeFunction extends MathFunction {
    public final MathFunction first;
    public final Function2D combiner;
    public final Copyable second;

    @Override
    public double evaluate(double x) throws EvaluationException2 {
        return combiner.evaluate(first.evaluate(x), second.value(x));
    }

    /**
     * Create a composite function.
     *
     * @param f1 First function.
     * @param g Combining function.
     * @param f2 Second function.
     */
    public CompositeFunction(MathFunction f1,
                             Function2D g,
                             Copyable f2) {
        first = f1;
        combiner = g;
        second = f2;
    }
}
