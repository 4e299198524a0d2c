package unnamed;

/**
 * The regularized incomplete gamma functions P(a, x) and Q(a, x) = 1 - P(a, x).
 */
public final class GammaFunctions {
	private GammaFunctions() {
	}

	/** P(a, x) by its series; past a + 1 as 1 - Q(a, x). */
	public static double regularizedP(double a, double x, double epsilon, int maxIterations) {
		// NaN is returned for NaN input, for a of zero or less, or for negative x.
		if (Double.isNaN(a) || Double.isNaN(x) || a <= 0 || x < 0) return Double.NaN;
		if (x == 0) return 0;
		// Past a + 1 the continued fraction of Q is used. The two switches are complementary, so
		// they never call each other back and forth.
		if (x >= a + 1) return 1 - regularizedQ(a, x, epsilon, maxIterations);
		double term = 1 / a, sum = term;
		// The series stops when the last term falls below epsilon relative to the sum, or after
		// maxIterations terms.
		for (int n = 1; n < maxIterations && Math.abs(term / sum) > epsilon; n++) {
			term *= x / (a + n);
			sum += term;
		}
		// The prefactor x^a e^-x / Gamma(a) is formed in logarithms to avoid overflow.
		return Math.exp(-x + a * Math.log(x) - LogGamma.compute(a)) * sum;
	}

	/** Q(a, x) by its continued fraction (Lentz); below a + 1 as 1 - P(a, x). */
	public static double regularizedQ(double a, double x, double epsilon, int maxIterations) {
		if (Double.isNaN(a) || Double.isNaN(x) || a <= 0 || x < 0) return Double.NaN;
		if (x == 0) return 1;
		if (x < a + 1) return 1 - regularizedP(a, x, epsilon, maxIterations);
		// tiny replaces near-zero denominators in Lentz's method so that no step divides by zero.
		final double tiny = 1e-300;
		double b = x + 1 - a, c = 1 / tiny, d = 1 / b, h = d;
		for (int n = 1; n < maxIterations; n++) {
			double an = -n * (n - a);
			b += 2;
			d = an * d + b;
			if (Math.abs(d) < tiny) d = tiny;
			c = b + an / c;
			if (Math.abs(c) < tiny) c = tiny;
			d = 1 / d;
			double delta = d * c;
			h *= delta;
			if (Math.abs(delta - 1) < epsilon) break;
		}
		return Math.exp(-x + a * Math.log(x) - LogGamma.compute(a)) * h;
	}
}
