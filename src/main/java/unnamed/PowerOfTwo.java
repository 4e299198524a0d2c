package unnamed;

/**
 * Tests for powers of two.
 */
public final class PowerOfTwo {
	private PowerOfTwo() {
	}

	public static boolean test(long n) {
		// n & (n - 1) clears the lowest set bit, so 8 & 7 = 0 but 6 & 5 = 4. n > 0 rules out 0 and
		// negative values.
		return n > 0 && (n & (n - 1)) == 0;
	}
}
