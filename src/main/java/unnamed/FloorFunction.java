package unnamed;

/** The largest whole number not above x. */
public final class FloorFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		// Rounds toward negative infinity: -1.5 gives -2 and 1.5 gives 1.
		return Math.floor(x);
	}
}
