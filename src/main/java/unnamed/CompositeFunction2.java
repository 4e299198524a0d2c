package unnamed;

/** Two functions joined by a function of their two values. */
public final class CompositeFunction2 extends MathFunction {

	public final MathFunction first;
	public final Function2D combiner;
	public final Copyable second;

	public CompositeFunction2(final MathFunction first, final Function2D combiner, final Copyable second) {
		this.first = first;
		this.combiner = combiner;
		this.second = second;
	}

	@Override
	public double evaluate(double x) throws EvaluationException2 {
		return combiner.evaluate(first.evaluate(x), second.value(x));
	}
}
