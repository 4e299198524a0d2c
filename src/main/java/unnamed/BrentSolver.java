package unnamed;

/**
 * Brent's method for finding a zero of a real univariate function inside an
 * interval whose end values have different signs.
 */
public class BrentSolver extends AbstractBracketSolver {
	/** Default absolute accuracy. */
	private static final double DEFAULT_ABSOLUTE_ACCURACY = 1e-6;

	/**
	 * Find the zero while maintaining the invariant that {@code f(a)} and
	 * {@code f(b)} have different signs.
	 * 
	 * @param a
	 *            Lower bound of the range.
	 * @param b
	 *            Upper bound of the range.
	 * @param fa
	 *            Function value at the lower bound of the range.
	 * @param fb
	 *            Function value at the upper bound of the range.
	 */
	private double searchRoot(double a, double b, double fa, double fb) {
		double c = a;
		double fc = fa;
		double d = b - a;
		double e = d;

		double absAcc = getAbsoluteAccuracy();
		double relAcc = getRelativeAccuracy();

		while (true) {
			if (MathUtil.abs(fc) < MathUtil.abs(fb)) {
				// Keep b as the best estimate so far.
				a = b;
				b = c;
				c = a;
				fa = fb;
				fb = fc;
				fc = fa;
			}

			double tol = 2.0 * relAcc * MathUtil.abs(b) + absAcc;
			final double m = 0.5 * (c - b);

			if (MathUtil.abs(m) <= tol || Numbers.equals(fb, 0d)) {
				return b;
			}

			if (MathUtil.abs(e) < tol || MathUtil.abs(fa) <= MathUtil.abs(fb)) {
				// Bisection step.
				d = m;
				e = d;
			} else {
				double p;
				double q;

				double s = fb / fa;

				if (a == c) {
					// Linear interpolation.
					p = 2.0 * m * s;
					q = 1.0 - s;
				} else {
					// Inverse quadratic interpolation.
					q = fa / fc;
					final double r = fb / fc;
					p = s * (2.0 * m * q * (q - r) - (b - a) * (r - 1.0));
					q = (q - 1.0) * (r - 1.0) * (s - 1.0);
				}

				if (p > 0.0) {
					q = -q;
				} else {
					p = -p;
				}

				s = e;
				e = d;
				if (p >= 1.5 * m * q - MathUtil.abs(tol * q)
						|| p >= MathUtil.abs(0.5 * s * q)) {
					// Interpolation rejected: fall back to bisection.
					d = m;
					e = d;
				} else {
					d = p / q;
				}
			}

			a = b;
			fa = fb;

			if (MathUtil.abs(d) > tol) {
				b += d;
			} else {
				b += m > 0 ? tol : -tol;
			}

			fb = computeObjectiveValue(b);

			if ((fb > 0 && fc > 0) || (fb <= 0 && fc <= 0)) {
				// The root is no longer between b and c: restart from the previous point.
				c = a;
				fc = fa;
				d = b - a;
				e = d;
			}
		}
	}

	/**
	 * Construct a solver with default accuracy (1e-6).
	 */
	public BrentSolver() {
		this(DEFAULT_ABSOLUTE_ACCURACY);
	}

	/**
	 * Construct a solver.
	 * 
	 * @param relativeAccuracy
	 *            Relative accuracy.
	 * @param absoluteAccuracy
	 *            Absolute accuracy.
	 */
	public BrentSolver(double relativeAccuracy, double absoluteAccuracy) {
		super(relativeAccuracy, absoluteAccuracy);
	}

	/**
	 * Construct a solver.
	 * 
	 * @param absoluteAccuracy
	 *            Absolute accuracy.
	 */
	public BrentSolver(double absoluteAccuracy) {
		super(absoluteAccuracy);
	}

	/**
	 * Construct a solver.
	 * 
	 * @param relativeAccuracy
	 *            Relative accuracy.
	 * @param absoluteAccuracy
	 *            Absolute accuracy.
	 * @param functionValueAccuracy
	 *            Function value accuracy.
	 */
	public BrentSolver(double relativeAccuracy, double absoluteAccuracy,
			double functionValueAccuracy) {
		super(relativeAccuracy, absoluteAccuracy, functionValueAccuracy);
	}

	/*
	 * {@inheritDoc}
	 * 
	 * @see
	 * unnamed.AbstractUnivariateSolver#solve()
	 */
	@Override
	public double solve() throws BoundedDistribution,
			ConvergenceException, BoundedRange {
		double min = getMin();
		double max = getMax();
		double initial = getStartValue();
		final double functionValueAccuracy = getFunctionValueAccuracy();
		verifyInterval(min, initial, max);

		// return the initial guess if it is good enough
		final double yInitial = computeObjectiveValue(initial);
		if (MathUtil.abs(yInitial) <= functionValueAccuracy) {
			return initial;
		}

		// return the first endpoint if it is good enough
		double yMin = computeObjectiveValue(min);
		if (MathUtil.abs(yMin) <= functionValueAccuracy) {
			return min;
		}

		// search for a sub-interval bounded by a root
		if (yInitial * yMin < 0) {
			return searchRoot(min, initial, yMin, yInitial);
		}

		// return the second endpoint if it is good enough
		double yMax = computeObjectiveValue(max);
		if (MathUtil.abs(yMax) <= functionValueAccuracy) {
			return max;
		}

		// search for a sub-interval bounded by a root
		if (yInitial * yMax < 0) {
			return searchRoot(initial, max, yInitial, yMax);
		}

		throw new BoundedDistribution(min, max, yMin, yMax);

	}
}
