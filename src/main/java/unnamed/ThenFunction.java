package unnamed;

/** The second function applied to the value of the first. */
public final class ThenFunction extends MathFunction {

	public final MathFunction first;
	public final Copyable second;

	public ThenFunction(final MathFunction first, final Copyable second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public double evaluate(double x) throws EvaluationException2 {
		// first runs first; if it throws, second is never called.
		return second.value(first.evaluate(x));
	}
}
