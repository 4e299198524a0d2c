/*
 * Presents a UnivariateFunction as a Function2 by passing each value call straight through.
 */
package unnamed;

public class UnivariateFunctionAdapter implements Function2 {
	public final UnivariateFunction function;

	public UnivariateFunctionAdapter(UnivariateFunction function) {
		this.function = function;
	}

	public double value(double x) throws LocalizedArgumentException2 {
		return this.function.value(x);
	}
}
