/*
 * Sine as a filter stage and a differentiable function: applyFilter calls the number's own sin,
 * value uses MathUtil.sin, and derivative returns a new DefaultFieldOps.
 */
package unnamed;

public class DefaultTransform implements FilterStage,DifferentiableFunction {
    @Override
    public DerivativeNumber applyFilter(DerivativeNumber t) {
        return t.sin();
    }

    @Override
    public double value(double x) {
        return MathUtil.sin(x);
    }

    @Override
    @Deprecated
    public DifferentiableFunction derivative() {
        return new DefaultFieldOps();
    }
}
