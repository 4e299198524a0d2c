package unnamed;

/** Elementary functions of the statistics. */
public final class MathFunctions {

	private MathFunctions() {
	}

	public static double abs(final double x) {
		return Math.abs(x);
	}

	public static double pow(final double x, final double y) {
		return Math.pow(x, y);
	}

	public static double sqrt(final double x) {
		return Math.sqrt(x);
	}

	/** @return the square root, as a standard deviation from a variance */
	public static double apply(final double x) {
		return Math.sqrt(x);
	}

	/** @return the hyperbolic tangent */
	public static double transform(final double x) {
		return Math.tanh(x);
	}
}
