package unnamed;

public final class ScaledFunction extends UnaryFunction {

    @Override
    public double evaluate(double value) {
        return IntMath.apply(value);
    }
}
