package unnamed;

/** The natural logarithm. */
public final class NaturalLogarithm extends MathFunction {
	@Override
	public double evaluate(double x) {
		return Math.log(x);
	}
}
