/*
 * Accepts numbers up to and including bound; NaN is rejected because the comparison is false.
 */
package unnamed;

public final class MaxBoundPredicate extends ParamFunctionFactory {
	public final double bound;

	@Override
	public boolean accepts(double x) {
		return x <= bound;
	}

	public MaxBoundPredicate(double bound) {
		super();
		this.bound = bound;
	}
}
