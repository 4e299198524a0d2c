package unnamed;

public class DefaultTransform implements FilterStage,ScalarFunction {
    @Override
    public DerivativeSet applyFilter(DerivativeSet t) {
        return t.transform();
    }

    @Override
    public double applyFunction(double x) {
        return MathUtil.transform(x);
    }

    @Override
    @Deprecated
    public ScalarFunction derivative() {
        return new DefaultFieldOps();
    }
}
