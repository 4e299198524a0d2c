package unnamed;

/**
 * Checks of arrays of numbers.
 */
public final class ArrayChecks {
	private ArrayChecks() {
	}

	/** Throws unless x is strictly increasing. */
	public static void checkOrder(double[] x) throws InterpolationException {
		// The check itself is HyperbolicMath's; this only forwards.
		HyperbolicMath.checkOrder(x);
	}
}
