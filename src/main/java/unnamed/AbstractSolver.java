package unnamed;

/**
 * Base of the bracketing secant root finders (false position): each step takes the zero of the
 * secant through the two ends of the bracket and keeps, of the old ends, the one on the other side
 * of the root.
 */
public abstract class AbstractSolver extends AbstractBracketSolver {
	private final SolverMode mode;

	protected AbstractSolver(final double absoluteAccuracy, final SolverMode mode) {
		super(absoluteAccuracy);
		this.mode = mode;
	}

	protected AbstractSolver(final double relativeAccuracy, final double absoluteAccuracy, final SolverMode mode) {
		super(relativeAccuracy, absoluteAccuracy);
		this.mode = mode;
	}

	protected AbstractSolver(final double relativeAccuracy, final double absoluteAccuracy,
			final double functionValueAccuracy, final SolverMode mode) {
		super(relativeAccuracy, absoluteAccuracy, functionValueAccuracy);
		this.mode = mode;
	}

	@Override
	public double solve() throws ConvergenceException {
		double x0 = getMin();
		double x1 = getMax();
		verifyInterval(x0, x1);
		double f0 = computeObjectiveValue(x0);
		double f1 = computeObjectiveValue(x1);
		if (f0 == 0) {
			return x0;
		}
		if (f1 == 0) {
			return x1;
		}
		// A positive product means both ends lie on the same side. Exact zeros were already
		// returned above.
		if (f0 * f1 > 0) {
			throw new BoundedDistribution(x0, x1, f0, f1);
		}
		final double ftol = getFunctionValueAccuracy();
		final double atol = getAbsoluteAccuracy();
		final double rtol = getRelativeAccuracy();
		while (true) {
			// Zero of the secant through (x0, f0) and (x1, f1). With x0 = 0, f0 = -1, x1 = 2, f1 =
			// 3, this gives x = 2 - 3·2/4 = 0.5.
			final double x = x1 - f1 * (x1 - x0) / (f1 - f0);
			final double fx = computeObjectiveValue(x);
			if (fx == 0) {
				return x;
			}
			// A sign change between f1 and fx makes the old x1 the other end, so the root stays
			// bracketed.
			if (f1 * fx < 0) {
				x0 = x1;
				f0 = f1;
			} else if (x == x1) {
				// the secant no longer moves: pull the kept end in
				x0 = 0.5 * (x0 + x1 - Math.max(rtol * Math.abs(x1), atol));
				// f0 must match the moved end, or the next secant would use a stale value.
				f0 = computeObjectiveValue(x0);
			}
			x1 = x;
			f1 = fx;
			// Stops on a small enough function value, or on a bracket narrower than the larger of
			// the relative and absolute accuracies.
			if (Math.abs(f1) <= ftol || Math.abs(x1 - x0) < Math.max(rtol * Math.abs(x1), atol)) {
				return x1;
			}
		}
	}
}
