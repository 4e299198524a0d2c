package unnamed;

/** Helpers of the root finders: bracketing a root and solving within a bracket. */
public final class SolverUtils {

	private SolverUtils() {
	}

	public static double midpoint(final double a, final double b) {
		return (a + b) * 0.5;
	}

	/**
	 * Widens [initial, initial] by one on each side, within the bounds, until
	 * the function takes opposite signs at its ends.
	 */
	public static double[] bracket(final Copyable f, final double initial, final double lowerBound,
			final double upperBound) throws ConvergenceException, EvaluationException2 {
		// Needs lowerBound < upperBound and initial within them.
		if (lowerBound >= upperBound || initial < lowerBound || initial > upperBound) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.INVALID_INTERVAL, lowerBound, initial, upperBound);
		}
		double a = initial;
		double b = initial;
		double fa;
		double fb;
		do {
			// Widens by 1 on each side, clamped. Example: initial 0 in [-5, 3] gives [-1, 1], [-2,
			// 2], [-3, 3], [-4, 3], [-5, 3].
			a = Math.max(a - 1.0, lowerBound);
			b = Math.min(b + 1.0, upperBound);
			fa = f.value(a);
			fb = f.value(b);
		} while (fa * fb > 0.0 && (a > lowerBound || b < upperBound));
		if (fa * fb > 0.0) {
			throw new ConvergenceException(ErrorKeys.NOT_BRACKETING, a, b, fa, fb);
		}
		return new double[] { a, b };
	}

	/** Finds a root in the bracket [a, b] by bisection, to the given absolute accuracy. */
	public static double solve(final Copyable f, final double a, final double b, final double absoluteAccuracy)
			throws ConvergenceException, EvaluationException2 {
		double lo = Math.min(a, b);
		double hi = Math.max(a, b);
		double flo = f.value(lo);
		// A root at the lower end is returned at once.
		if (flo == 0.0) {
			return lo;
		}
		if (flo * f.value(hi) > 0.0) {
			throw new ConvergenceException(ErrorKeys.NOT_BRACKETING, lo, hi);
		}
		while (hi - lo > absoluteAccuracy) {
			final double m = midpoint(lo, hi);
			final double fm = f.value(m);
			// When m equals an end, no double lies between lo and hi, so halving cannot move
			// further.
			if (fm == 0.0 || m == lo || m == hi) {
				return m;
			}
			// lo keeps the sign of flo; the root stays between lo and hi.
			if (fm * flo > 0.0) {
				lo = m;
				flo = fm;
			} else {
				hi = m;
			}
		}
		return midpoint(lo, hi);
	}
}
