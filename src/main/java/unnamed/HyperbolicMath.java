package unnamed;

import java.util.Arrays;

/**
 * Hyperbolic functions, binomial coefficients and order checks of arrays.
 */
public final class HyperbolicMath {
	private HyperbolicMath() {
	}

	public static double cosh(double x) {
		return Math.cosh(x);
	}

	public static double sinh(double x) {
		return Math.sinh(x);
	}

	/** The sign of x, zero counted as positive: Complex.sqrt takes the root of a negative real as +i·t. */
	public static double signum(double x) {
		// -0.0 also gives 1.0, since -0.0 < 0.0 is false; Math.signum would return zero.
		return x < 0.0 ? -1.0 : 1.0;
	}

	public static int hash(double value) {
		return NullCheck.hash(value);
	}

	public static void sort(double[] x) {
		Arrays.sort(x);
	}

	/** Throws unless x is strictly increasing. */
	public static void checkOrder(double[] x) throws InterpolationException {
		checkOrder(x, OrderDirection.INCREASING, true);
	}

	public static void checkSorted(double[] x) throws InterpolationException {
		checkOrder(x);
	}

	public static void checkOrder(double[] x, OrderDirection dir, boolean strict) throws InterpolationException {
		for (int i = 1; i < x.length; i++) {
			// For DECREASING the difference is flipped, so one test covers both directions.
			double d = dir == OrderDirection.INCREASING ? x[i] - x[i - 1] : x[i - 1] - x[i];
			if (d < 0 || (strict && d == 0)) throw new InterpolationException(ErrorConstants.NOT_INCREASING, x[i], x[i - 1], i, dir, strict);
		}
	}

	/** n over k. */
	public static long binomialCoefficient(int n, int k) {
		if (k < 0 || k > n) throw new DimensionException(ErrorConstants.OUT_OF_RANGE, k, 0, n);
		// The smaller of k and n-k means fewer steps: C(10,8) is computed as C(10,2).
		k = Math.min(k, n - k);
		long result = 1;
		// Each partial product is itself a binomial, so the division is exact: C(5,2) runs
		// 1·4/1=4, then 4·5/2=10.
		for (int i = 1; i <= k; i++) result = result * (n - k + i) / i;
		return result;
	}

	/** The natural logarithm of n over k. */
	public static double logBinomial(int n, int k) {
		if (k < 0 || k > n) throw new DimensionException(ErrorConstants.OUT_OF_RANGE, k, 0, n);
		k = Math.min(k, n - k);
		double result = 0;
		// Sums logarithms instead of multiplying, so large n and k stay within a double's range.
		for (int i = 1; i <= k; i++) result += Math.log(n - k + i) - Math.log(i);
		return result;
	}
}
