package unnamed;

/**
 * Static double math used by the smoothers.
 */
public final class NumericMath {
	/**
	 * Only static helpers; no instance is made.
	 */
	private NumericMath() {
	}

	/**
	 * As Math.abs, so NaN stays NaN and -0.0 gives 0.0.
	 */
	public static double abs(double x) {
		return Math.abs(x);
	}

	public static double sqrt(double x) {
		return Math.sqrt(x);
	}
}
