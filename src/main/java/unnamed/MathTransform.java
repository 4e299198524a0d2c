package unnamed;

public class MathTransform implements FilterStage, DifferentiableFunction
{
    @Deprecated
    public Function2 toFunction() {
        return TagNames.toDifferentiable((FilterStage)this).toFunction();
    }
    
    public DerivativeValue applyFilter(final DerivativeValue input) {
        return input.transform();
    }
    
    public double evaluate(final double arg0) {
        return MathUtil.transform(arg0);
    }
}
