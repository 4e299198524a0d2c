/*
 * Single-variable transform in two forms: value calls MathUtil.transform on a double, and
 * applyFilter calls transform on a DerivativeNumber.
 */
package unnamed;

public class Converter2 implements FilterStage, DifferentiableFunction {

	public DerivativeNumber applyFilter(DerivativeNumber filter) {
		return filter.transform();
	}

	@Deprecated
	public Function2 derivative() {
		return TagNames.wrap((FilterStage) this).derivative();
	}

	public double value(double value) {
		return MathUtil.transform(value);
	}

}
