package unnamed;

/** Elementary functions of the math classes. */
public final class TrigMath {

	private TrigMath() {
	}

	public static double abs(double x) {
		return Math.abs(x);
	}

	public static int abs(int x) {
		return Math.abs(x);
	}

	public static long abs(long x) {
		return Math.abs(x);
	}

	public static double sqrt(double x) {
		return Math.sqrt(x);
	}

	public static double max(double a, double b) {
		return Math.max(a, b);
	}

	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	public static long max(long a, long b) {
		return Math.max(a, b);
	}

	public static double min(double a, double b) {
		return Math.min(a, b);
	}

	public static int min(int a, int b) {
		return Math.min(a, b);
	}

	public static long min(long a, long b) {
		return Math.min(a, b);
	}

	public static double sin(double x) {
		return Math.sin(x);
	}

	public static double cos(double x) {
		return Math.cos(x);
	}

	public static double floor(double x) {
		return Math.floor(x);
	}

	/** @return the largest whole number not above x */
	public static double toIntegral(double x) {
		return Math.floor(x);
	}

	public static double pow(double x, double y) {
		return Math.pow(x, y);
	}

	/** @return x to the power of the weight w */
	public static double combine(double x, double w) {
		return Math.pow(x, w);
	}

	public static double exp(double x) {
		return Math.exp(x);
	}

	public static double log(double x) {
		return Math.log(x);
	}

	public static double log1p(double x) {
		return Math.log1p(x);
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static long round(double x) {
		return Math.round(x);
	}

	/** @return the greater of the two terms of a continued fraction, by which it scales */
	public static double ratio(double a, double b) {
		return Math.max(a, b);
	}

	/** @return the value as it is added to a sum */
	public static double sanitize(double x) {
		return x;
	}

	/** @return the error function */
	public static double erf(double x) {
		return NormalMath.erf(x);
	}

	/** @return the cube root, the curve of a gamma of one third */
	public static double curve(double x) {
		return Math.cbrt(x);
	}
}
