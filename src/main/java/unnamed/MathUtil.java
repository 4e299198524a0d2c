package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Static double math used by the numeric classes.
 */
public class MathUtil {
	/**
	 * Protected, so that subclasses such as MathFunctions can extend it.
	 */
	protected MathUtil() {
	}

	public static double abs(double x) {
		return Math.abs(x);
	}

	public static float abs(float x) {
		return Math.abs(x);
	}

	public static int abs(int x) {
		// Math.abs(Integer.MIN_VALUE) overflows and returns Integer.MIN_VALUE, which is still
		// negative.
		return Math.abs(x);
	}

	public static long abs(long x) {
		return Math.abs(x);
	}

	public static double sqrt(double x) {
		return Math.sqrt(x);
	}

	public static double log(double x) {
		return Math.log(x);
	}

	/** The logarithm of x to the given base. */
	public static double log(double base, double x) {
		// Example: log(2, 8) = ln 8 / ln 2 = 3. A base of 1 divides by ln 1 = 0.
		return Math.log(x) / Math.log(base);
	}

	public static double exp(double x) {
		return Math.exp(x);
	}

	public static double expm1(double x) {
		return Math.expm1(x);
	}

	public static double pow(double x, double y) {
		return Math.pow(x, y);
	}

	public static double sin(double x) {
		return Math.sin(x);
	}

	public static double cos(double x) {
		return Math.cos(x);
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static double floor(double x) {
		return Math.floor(x);
	}

	public static double rint(double x) {
		return Math.rint(x);
	}

	public static double ulp(double x) {
		return Math.ulp(x);
	}

	public static double copySign(double magnitude, double sign) {
		return Math.copySign(magnitude, sign);
	}

	public static double square(double x) {
		return x * x;
	}

	public static double min(double a, double b) {
		return Math.min(a, b);
	}

	public static float min(float a, float b) {
		return Math.min(a, b);
	}

	public static int min(int a, int b) {
		return Math.min(a, b);
	}

	public static long min(long a, long b) {
		return Math.min(a, b);
	}

	public static double max(double a, double b) {
		return Math.max(a, b);
	}

	public static float max(float a, float b) {
		return Math.max(a, b);
	}

	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	public static long max(long a, long b) {
		return Math.max(a, b);
	}

	/** The larger of two values. */
	public static double combine(double a, double b) {
		return Math.max(a, b);
	}

	/** The spacing of doubles at x, as {@link #ulp(double)}. */
	public static double transform(double x) {
		return Math.ulp(x);
	}

	/** x itself: the value of {@link DefaultOperator}, whose derivative numbers pass through unchanged. */
	public static double scale(double x) {
		return x;
	}

	/** x reduced into [offset, offset + |period|), then taken relative to the offset. */
	public static double scaleAndShift(double x, double period, double offset) {
		return NullCheck.adjust(x, period, offset);
	}

	/** x rounded half up to the given number of decimals. */
	public static double round(double x, int scale) {
		// NaN and the infinities have no BigDecimal form, so they are returned unchanged.
		if (Double.isNaN(x) || Double.isInfinite(x)) return x;
		// Rounding the Double.toString form rounds the decimal that x prints as, so 2.675 with
		// scale 2 gives 2.68, where its exact binary value would give 2.67. A negative scale
		// rounds to tens, hundreds and so on.
		return new BigDecimal(Double.toString(x)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}
}
