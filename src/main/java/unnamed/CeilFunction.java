package unnamed;

/** The smallest whole number not below x. */
public final class CeilFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		// -1.5 gives -1.0; NaN and infinities are returned unchanged.
		return Math.ceil(x);
	}
}
