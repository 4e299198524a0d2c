package unnamed;

/** The nearest whole number. */
public final class RoundFunction extends MathFunction {
	@Override
	public double evaluate(double x) {
		// Halves go to the even neighbour: 2.5 gives 2.0, and -0.5 gives -0.0.
		return Math.rint(x);
	}
}
