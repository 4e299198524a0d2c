package unnamed;

/**
 * Integer functions used by the interpolators.
 */
public final class NumericOps {
	private NumericOps() {
	}

	/** n! for 0 <= n <= 20. */
	public static long factorial(int n) {
		if (n < 0) throw new DimensionException(n, 0, true);
		// 20! is the largest factorial that fits in a long.
		if (n > 20) throw new MathException2(ErrorConstants.TOO_LARGE, n, 20);
		long f = 1;
		// Starts at 2, since 0! and 1! are both 1.
		for (int i = 2; i <= n; i++) f *= i;
		return f;
	}
}
