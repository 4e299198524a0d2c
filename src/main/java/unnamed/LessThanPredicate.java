package unnamed;

/**
 * Predicate to test whether values are less than an upper bound.
 */
public final class LessThanPredicate extends ParamFunctionFactory {
    public final double bound;

    public LessThanPredicate(double max)
    {
        super();
        bound = max;
    }

    @Override
    public boolean accepts(double d) {
        return d < bound;
    }
}
