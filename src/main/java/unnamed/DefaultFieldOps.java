package unnamed;

/**
 * 单变量函数: 数值由 {@link MathUtil#compute(double)} 计算, 导数结构由 {@link DerivativeNumber#compute()} 计算.
 */
public class DefaultFieldOps implements FilterStage, DifferentiableFunction {

    /**
     * 返回此函数对应的{@link Function2}.
     * @return 对应的函数
     * @deprecated
     */
    @Deprecated
    public Function2 asFunction() {
        return TagNames.convert((FilterStage) this).asFunction();
    }

    /**
     * {@inheritDoc}
     */
    public double apply(double a) {
        return MathUtil.compute(a);
    }

    /**
     * {@inheritDoc}
     */
    public DerivativeNumber applyFilter(DerivativeNumber const_) {
        return const_.compute();
    }

}
