package unnamed;

/** Elementary functions of the statistics: the common ones are {@link MathUtil}'s. */
public final class MathFunctions extends MathUtil {

	private MathFunctions() {
	}

	/** @return the square root, as a standard deviation from a variance */
	public static double apply(final double x) {
		// A negative variance gives NaN, as Math.sqrt does.
		return sqrt(x);
	}

	/** @return the hyperbolic tangent */
	public static double transform(final double x) {
		return Math.tanh(x);
	}
}
