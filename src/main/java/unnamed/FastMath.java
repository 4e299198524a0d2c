package unnamed;

/**
 * Static double math used by the fitters and the genetic operators.
 */
public final class FastMath {
	/** The random source of the genetic operators. */
	private static final Randomizer GENERATOR = new Well19937Generator();

	private FastMath() {
	}

	public static Randomizer getGenerator() {
		return GENERATOR;
	}

	public static double sqrt(double x) {
		return Math.sqrt(x);
	}

	public static double cos(double x) {
		return Math.cos(x);
	}

	public static double sin(double x) {
		return Math.sin(x);
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}
}
