/*
 * Chains filter stages so each output feeds the next, running from the array's last element to its
 * first.
 */
package unnamed;

/**
 * Composition of functions; the last function is applied first.
 */
public final class FunctionChain implements FilterStage {
	public final FilterStage[] functions;

	public FunctionChain(FilterStage[] functions) {
		super();
		this.functions = functions;
	}

	public double value(double v) {
		double result = v;
		// With {f, g}, value(v) is f(g(v)); an empty array returns v unchanged.
		for (int i = functions.length - 1; i >= 0; i--)
			result = functions[i].apply(result);
		return result;
	}

	public DerivativeNumber applyFilter(DerivativeNumber v) {
		DerivativeNumber result = v;
		for (int i = functions.length - 1; i >= 0; i--)
			result = functions[i].applyFilter(result);
		return result;
	}
}
