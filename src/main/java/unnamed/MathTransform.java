/*
 * Function with two evaluation paths: MathUtil.transform for plain doubles, and
 * DerivativeNumber.transform for derivative-carrying input.
 */
package unnamed;

public class MathTransform implements FilterStage, DifferentiableFunction
{
    @Deprecated
    public Function2 derivative() {
        return TagNames.wrap((FilterStage)this).derivative();
    }
    
    public DerivativeNumber applyFilter(final DerivativeNumber input) {
        return input.transform();
    }
    
    public double value(final double arg0) {
        return MathUtil.transform(arg0);
    }
}
