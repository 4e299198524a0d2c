package unnamed;

/** A function raised to a fixed power (the spreadsheet's two-argument PowerFunction has that name). */
public final class PowerFunction2 extends MathFunction {

	public final MathFunction base;
	public final double exponent;

	public PowerFunction2(final MathFunction base, final double exponent) {
		this.base = base;
		this.exponent = exponent;
	}

	@Override
	public double evaluate(double x) throws EvaluationException2 {
		// Follows Math.pow: exponent 0 gives 1, and a negative base with a non-integer exponent
		// gives NaN.
		return Math.pow(base.evaluate(x), exponent);
	}
}
