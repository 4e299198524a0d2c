package unnamed;

/**
 * Function that delegates to {@link MathOps#apply(double)}.
 */
public final class DoubleMapper extends MathFunction {

    @Override
    public double evaluate( double index ) {
        return MathOps.apply( index );
    }

    public DoubleMapper() {}
}
