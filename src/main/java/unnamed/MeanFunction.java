package unnamed;

public final class MeanFunction extends StrategyConstants {
    @Override
    public double evaluate(double[] x) {
        return IntMath.mean(x);
    }
}
