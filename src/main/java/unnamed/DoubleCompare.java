package unnamed;

/**
 * Comparison of doubles.
 */
public final class DoubleCompare {
	private DoubleCompare() {
	}

	/** Equal, or neighbours (one ulp apart). */
	public static boolean areEqual(double a, double b) {
		// The ulp of the larger magnitude: 1.0 and 1.0 + 2^-52 count as equal; NaN never does.
		return a == b || Math.abs(a - b) <= Math.ulp(Math.max(Math.abs(a), Math.abs(b)));
	}
}
