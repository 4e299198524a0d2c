package unnamed;

public class Converter2 implements FilterStage, UnivariateOperation {

	public FilterValue applyFilter(FilterValue filter) {
		return filter.transform();
	}

	@Deprecated
	public Function2 toOperator() {
		return TagNames.adapt((FilterStage) this).toFunction();
	}

	public double apply(double value) {
		return MathUtil.transform(value);
	}

}
