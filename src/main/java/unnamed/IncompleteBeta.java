/*
 * Computes the regularized incomplete beta function I_x(a, b) as a prefactor divided by a
 * continued fraction. The fraction's terms are given here and evaluated by ContinuedFraction, and
 * the beta normalization comes from LogGamma.
 */
package unnamed;

/** The regularized incomplete beta function, by its continued fraction. */
public final class IncompleteBeta {

	private static final double EPSILON = 1e-14;
	private static final int MAX_ITERATIONS = Integer.MAX_VALUE;

	private IncompleteBeta() {
	}

	/** Stand-in for a hidden string: returns its argument. */
	public static String decode(final String s) {
		return s;
	}

	/** @return I_x(a, b) */
	public static double compute(final double x, final double a, final double b) throws MathException {
		if (Double.isNaN(x) || Double.isNaN(a) || Double.isNaN(b) || x < 0 || x > 1 || a <= 0.0 || b <= 0.0) {
			return Double.NaN;
		}
		// Above (a+1)/(a+b+2) the symmetry I_x(a,b) = 1 - I_{1-x}(b,a) is used; for x = 0.9 and a
		// = b = 1 the bound is 0.5, so 1 - compute(0.1, 1, 1) is returned.
		if (x > (a + 1.0) / (a + b + 2.0)) {
			return 1.0 - compute(1.0 - x, b, a);
		}
		final ContinuedFraction fraction = new ContinuedFraction() {
			@Override
			public double partialNumerator(final int n, final double y) {
				if (n % 2 == 0) {
					final double m = n / 2.0;
					return (m * (b - m) * y) / ((a + (2 * m) - 1) * (a + (2 * m)));
				}
				final double m = (n - 1.0) / 2.0;
				return -((a + m) * (a + b + m) * y) / ((a + (2 * m)) * (a + (2 * m) + 1.0));
			}

			@Override
			public double partialDenominator(final int n, final double y) {
				return 1.0;
			}
		};
		// The prefactor x^a (1-x)^b / (a B(a,b)) is built in logs so that large a or b cannot
		// overflow.
		final double logBeta = LogGamma.compute(a) + LogGamma.compute(b) - LogGamma.compute(a + b);
		return Math.exp(a * Math.log(x) + b * Math.log(1.0 - x) - Math.log(a) - logBeta)
				/ fraction.evaluate(x, EPSILON, MAX_ITERATIONS);
	}

	public static double evaluate(final double x, final double a, final double b) throws MathException {
		return compute(x, a, b);
	}
}
