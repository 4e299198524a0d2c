package unnamed;

public final class ParameterizedFunction extends MultiArgumentFunction {
    @Override
    public double evaluate(final double x1,
                           final double x2,
                           final double x3,
                           final double x4,
                           final boolean x5) {
        return FunctionLibrary.evaluate(x1, x2, x3, x4, x5);
    }
}
