package unnamed;

/**
 * 余弦函数: 数值由 {@link MathUtil#cos(double)} 计算, 导数结构由 {@link DerivativeNumber#cos()} 计算.
 */
public class DefaultFieldOps implements FilterStage, DifferentiableFunction {

    /**
     * 返回此函数对应的{@link Function2}.
     * @return 对应的函数
     * @deprecated
     */
    @Deprecated
    public Function2 derivative() {
        return TagNames.wrap((FilterStage) this).derivative();
    }

    /**
     * {@inheritDoc}
     */
    public double value(double a) {
        return MathUtil.cos(a);
    }

    /**
     * {@inheritDoc}
     */
    public DerivativeNumber applyFilter(DerivativeNumber const_) {
        return const_.cos();
    }

}
