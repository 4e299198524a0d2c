package unnamed;

/** Elementary functions of the math classes: the common ones are {@link MathUtil}'s. */
public final class TrigMath extends MathUtil {

	private TrigMath() {
	}

	/** @return the largest whole number not above x */
	public static double toIntegral(double x) {
		return floor(x);
	}

	/** @return x to the power of the weight w */
	public static double combine(double x, double w) {
		return pow(x, w);
	}

	public static double log1p(double x) {
		// log1p stays accurate for x near zero, where log(1 + x) loses digits.
		return Math.log1p(x);
	}

	public static long round(double x) {
		// Math.round rounds halves up: -2.5 gives -2.
		return Math.round(x);
	}

	/** @return the greater of the two terms of a continued fraction, by which it scales */
	public static double ratio(double a, double b) {
		return max(a, b);
	}

	/** @return the value as it is added to a sum */
	public static double sanitize(double x) {
		// Returns x unchanged, NaN and infinities included.
		return x;
	}

	/** @return the error function */
	public static double erf(double x) {
		return NormalMath.erf(x);
	}

	/** @return the cube root, the curve of a gamma of one third */
	public static double curve(double x) {
		// Math.cbrt keeps the sign: cbrt(-8) is -2.
		return Math.cbrt(x);
	}
}
