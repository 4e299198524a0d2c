package unnamed;

/**
 * The default operator. <br>
 * 
 * Filters by returning a copy of the given {@link DerivativeNumber} and scales
 * through {@code MathUtil.scale}.
 */
public class DefaultOperator implements FilterStage, DifferentiableFunction {

	@Override
	public DerivativeNumber applyFilter(DerivativeNumber in) {
		return in.copy();
	}

	@Override
	public double value(double lambda) {
		return MathUtil.scale(lambda);
	}

	@Deprecated
	@Override
	public Function2 derivative() {
		return TagNames.wrap((FilterStage) this).derivative();
	}

}
