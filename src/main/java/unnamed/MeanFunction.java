package unnamed;

public final class MeanFunction extends ArrayFunction {
    @Override
    public double compute(double[] x) {
        return IntMath.mean(x);
    }
}
