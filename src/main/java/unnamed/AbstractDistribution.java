package unnamed;

import java.io.Serializable;

/**
 * Base of the continuous distributions. A subclass gives its cumulative probability and density
 * under either name (cumulativeProbability or cdf, density or pdf); the rest follows from them.
 */
public abstract class AbstractDistribution implements Serializable {
	private static final long serialVersionUID = 1L;
	/** The default accuracy of the inverse of the cumulative probability. */
	private static final double SOLVER_ACCURACY = 1e-6;
	protected final Randomizer random;

	protected AbstractDistribution(Randomizer random) {
		this.random = random;
	}

	/**
	 * A subclass must override one of cumulativeProbability(double) and cdf; with neither, each
	 * calls the other until the stack overflows.
	 */
	public double cumulativeProbability(double x) {
		return cdf(x);
	}

	public double cdf(double x) {
		return cumulativeProbability(x);
	}

	/**
	 * The same holds for density and pdf.
	 */
	public double density(double x) {
		return pdf(x);
	}

	public double pdf(double x) {
		return density(x);
	}

	/**
	 * A density of zero gives negative infinity.
	 */
	public double logDensity(double x) {
		return Math.log(density(x));
	}

	/** @deprecated as {@link #probability(double, double)} */
	@Deprecated
	public double cumulativeProbability(double x0, double x1) throws BoundedRange {
		return probability(x0, x1);
	}

	/** The probability of x0 < X <= x1. */
	public double probability(double x0, double x1) throws BoundedRange {
		// Equal bounds give zero.
		if (x0 > x1) throw new BoundedRange(ErrorConstants.LOWER_ABOVE_UPPER, x0, x1, true);
		return cumulativeProbability(x1) - cumulativeProbability(x0);
	}

	public boolean isSupportLowerBoundInclusive() {
		return true;
	}

	public double getSolverAccuracy() {
		return getSqrtSpan();
	}

	public double getSqrtSpan() {
		return SOLVER_ACCURACY;
	}

	/** The x where the cumulative probability reaches p, by bisection to the solver accuracy. */
	public double inverseCdf(double p) throws OutOfRangeException {
		if (p < 0 || p > 1) throw new OutOfRangeException(p, 0, 1);
		// Starts from [-1, 1] and doubles each end until it brackets p, stopping near half the
		// largest double.
		double lo = -1, hi = 1;
		while (cumulativeProbability(lo) > p && lo > -Double.MAX_VALUE / 2) lo *= 2;
		while (cumulativeProbability(hi) < p && hi < Double.MAX_VALUE / 2) hi *= 2;
		while (hi - lo > getSolverAccuracy()) {
			double mid = lo + (hi - lo) / 2;
			// Stops once the halves can no longer be told apart in floating point, even if the
			// interval is still wider than the accuracy.
			if (mid == lo || mid == hi) break;
			if (cumulativeProbability(mid) < p) lo = mid;
			else hi = mid;
		}
		return lo + (hi - lo) / 2;
	}

	/** A random value, by inverting the cumulative probability. */
	public double sample() {
		return inverseCdf(random.nextDouble());
	}
}
