/*
 * Wraps another function and scales each of its values by a fixed factor, evaluating the wrapped
 * function at the same point.
 */
package unnamed;

/** A function multiplied by a constant factor. */
public final class ScaledFunction2 extends MathFunction {

	public final MathFunction function;
	public final double factor;

	public ScaledFunction2(final MathFunction function, final double factor) {
		this.function = function;
		this.factor = factor;
	}

	@Override
	public double evaluate(double x) throws EvaluationException2 {
		// For example, a factor of 2 with f(x) = 3 gives 6.
		return factor * function.evaluate(x);
	}
}
