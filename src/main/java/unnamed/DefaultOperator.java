package unnamed;

/**
 * The default operator. <br>
 * 
 * Filters by returning a copy of the given {@link FilterInput} and scales
 * through {@code MathUtil.scale}.
 */
public class DefaultOperator implements FilterStage, ScaleOperator {

	@Override
	public FilterInput applyFilter(FilterInput in) {
		return in.copy();
	}

	@Override
	public double applyScaling(double lambda) {
		return MathUtil.scale(lambda);
	}

	@Deprecated
	@Override
	public Function2 asOperator() {
		return TagNames.of((FilterStage) this).asFunction();
	}

}
