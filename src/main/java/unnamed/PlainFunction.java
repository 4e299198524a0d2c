package unnamed;

public final class PlainFunction extends UnaryFunction {
    @Override
    public double evaluate(final double x) {
        return MathFunctions.transform(x);
    }
}
