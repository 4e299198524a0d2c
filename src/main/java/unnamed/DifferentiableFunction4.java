package unnamed;

/**
 * A real function of several real variables that can be evaluated on derivative numbers of its
 * variables, giving its own derivatives with respect to their free parameters.
 */
public interface DifferentiableFunction4 extends Function4 {
	/**
	 * Each param carries a value and its derivatives; the result carries the function's.
	 */
	DerivativeNumber evaluate(DerivativeNumber[] params) throws DimensionException3, BoundedRange;
}
