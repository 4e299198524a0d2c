package unnamed;

/** The first function applied to the value of the second. */
public final class ChainFunction extends MathFunction {

	public final MathFunction first;
	public final Copyable second;

	public ChainFunction(final MathFunction first, final Copyable second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public double evaluate(double x) throws EvaluationException2 {
		// second runs first: the result is first(second(x)).
		return first.evaluate(second.value(x));
	}
}
