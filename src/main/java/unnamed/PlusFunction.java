/*
 * Adds two functions at one point: the first through evaluate, which may throw, the second through
 * its value method.
 */
package unnamed;

/** The sum of two functions. */
public final class PlusFunction extends MathFunction {

	public final MathFunction first;
	public final Copyable second;

	public PlusFunction(final MathFunction first, final Copyable second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public double evaluate(double x) throws EvaluationException2 {
		return first.evaluate(x) + second.value(x);
	}
}
