package unnamed;

/** Arithmetic of the spreadsheet functions. */
public final class IntMath {

	private IntMath() {
	}

	public static double sum(final double[] values) {
		double sum = 0;
		for (final double v : values) {
			sum += v;
		}
		return sum;
	}

	/** @return the arithmetic mean, NaN for no values */
	public static double mean(final double[] values) {
		// No values give NaN, not 0.
		return values.length == 0 ? Double.NaN : sum(values) / values.length;
	}

	public static double pow(final double x, final int n) {
		return Math.pow(x, n);
	}

	public static double pow(final int x, final int n) {
		return Math.pow(x, n);
	}

	/** @return x rounded down to a multiple of m (towards zero for positive m) */
	public static double evaluate(final double x, final double m) {
		// For example, 7 and 2 give 6, and -7 and 2 give -8. An m of 0 gives NaN.
		return Math.floor(x / m) * m;
	}

	/** @return x rounded up to a multiple of m */
	public static double compute(final double x, final double m) {
		// For example, 7 and 2 give 8, and -7 and 2 give -6.
		return Math.ceil(x / m) * m;
	}

	/** @return the hyperbolic sine */
	public static double apply(final double x) {
		return Math.sinh(x);
	}

	/** @return the hyperbolic cosine */
	public static double compute(final double x) {
		return Math.cosh(x);
	}
}
