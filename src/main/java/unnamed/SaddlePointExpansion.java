package unnamed;

/** Logarithms of binomial probabilities, for the hypergeometric distribution. */
public final class SaddlePointExpansion {

	private SaddlePointExpansion() {
	}

	/** @return the logarithm of the binomial probability of x successes in n trials, with p the success and q the failure probability */
	public static double deviancePart(final int x, final int n, final double p, final double q) {
		if (x == 0) {
			// With p equal to 1, no trial can fail, so zero successes are impossible unless n is
			// 0.
			return p < 1.0 ? n * Math.log(q) : (n == 0 ? 0.0 : Double.NEGATIVE_INFINITY);
		}
		// With q equal to 1, no trial can succeed, so x equal to n is impossible; x being 0 is
		// handled first.
		if (x == n) {
			return q < 1.0 ? n * Math.log(p) : Double.NEGATIVE_INFINITY;
		}
		double logChoose = 0;
		for (int i = 1; i <= x; i++) {
			// This sums to log C(n, x). Example: n=4, x=2 gives log 3 + log 2 = log 6.
			logChoose += Math.log((double) (n - x + i) / i);
		}
		return logChoose + x * Math.log(p) + (n - x) * Math.log(q);
	}
}
