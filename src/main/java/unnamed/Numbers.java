package unnamed;

/** Comparisons of floating point numbers. */
public final class Numbers {

	private Numbers() {
	}

	public static int compare(final double a, final double b) {
		return Double.compare(a, b);
	}

	/** @return true when x and y are equal or neighbouring doubles */
	public static boolean equals(final double x, final double y) {
		return almostEquals(x, y, 1);
	}

	/** @return true when x and y lie at most maxUlps representable doubles apart */
	public static boolean almostEquals(final double x, final double y, final int maxUlps) {
		// NaN equals nothing, not even itself.
		if (Double.isNaN(x) || Double.isNaN(y)) {
			return false;
		}
		// x == y covers equal infinities, whose difference is NaN; otherwise the tolerance is the
		// ulp of the larger magnitude.
		return x == y || Math.abs(x - y) <= maxUlps * Math.ulp(Math.max(Math.abs(x), Math.abs(y)));
	}
}
