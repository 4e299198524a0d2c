package unnamed;

public final class NegateFunction extends MathFunction {
    @Override
    public double evaluate(final double val) {
        return -val;
    }
}
