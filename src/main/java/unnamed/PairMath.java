package unnamed;

/**
 * The logit of x between two bounds.
 */
public final class PairMath {
	private PairMath() {
	}

	/** log((x - lo) / (hi - x)) for x in [lo, hi]. */
	public static double value(double x, double lo, double hi) {
		// Both bounds are included: x = lo gives -Infinity, x = hi gives +Infinity.
		if (x < lo || x > hi) throw new OutOfRangeException(x, lo, hi);
		return Math.log((x - lo) / (hi - x));
	}
}
