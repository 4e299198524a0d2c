package unnamed;

/**
 * Finds the best step along a direction from a point: brackets the optimum by growing steps from
 * the initial range, then narrows it by golden sections.
 */
public class LineSearch {
	/**
	 * About 0.618; each narrowing step keeps this share of the bracket.
	 */
	private static final double GOLDEN = (Math.sqrt(5) - 1) / 2;
	private final GradientOptimizer optimizer;
	private final double initialRange;
	private final double absoluteAccuracy;
	private final double relativeAccuracy;

	public LineSearch(GradientOptimizer optimizer, double initialRange, double absoluteAccuracy, double relativeAccuracy) {
		this.optimizer = optimizer;
		this.initialRange = initialRange;
		this.absoluteAccuracy = absoluteAccuracy;
		this.relativeAccuracy = relativeAccuracy;
	}

	/** The objective at point + step * direction, negated when maximizing. */
	private double f(double[] point, double[] direction, double step) {
		double[] p = new double[point.length];
		for (int i = 0; i < p.length; i++) p[i] = point[i] + step * direction[i];
		double v = optimizer.computeObjectiveValue(p);
		return optimizer.getGoalType() == InitialGuess.MAXIMIZE ? -v : v;
	}

	public Point22 search(double[] point, double[] direction) {
		double a = 0, b = initialRange;
		double fa = f(point, direction, a), fb = f(point, direction, b);
		// Swaps the two points so that the search walks downhill from a to b.
		if (fb > fa) {
			double t = a; a = b; b = t;
			t = fa; fa = fb; fb = t;
		}
		// grow the step until the objective rises again
		double c = b + (b - a) / GOLDEN, fc = f(point, direction, c);
		// Stops after 100 growth steps even if the objective is still falling.
		for (int i = 0; fc < fb && i < 100; i++) {
			a = b; fa = fb;
			b = c; fb = fc;
			c = b + (b - a) / GOLDEN;
			fc = f(point, direction, c);
		}
		// After the swap a may lie beyond c, so the bracket is put in order.
		double lo = Math.min(a, c), hi = Math.max(a, c);
		// For lo 0 and hi 1, x1 is about 0.382 and x2 about 0.618.
		double x1 = hi - GOLDEN * (hi - lo), x2 = lo + GOLDEN * (hi - lo);
		double f1 = f(point, direction, x1), f2 = f(point, direction, x2);
		// Runs until the bracket is narrower than twice the tolerance at its midpoint.
		while (hi - lo > 2 * (relativeAccuracy * Math.abs((lo + hi) / 2) + absoluteAccuracy)) {
			// Keeping the better inner point reuses one value, so each step costs a single
			// objective call.
			if (f1 < f2) {
				hi = x2; x2 = x1; f2 = f1;
				x1 = hi - GOLDEN * (hi - lo);
				f1 = f(point, direction, x1);
			} else {
				lo = x1; x1 = x2; f1 = f2;
				x2 = lo + GOLDEN * (hi - lo);
				f2 = f(point, direction, x2);
			}
		}
		return f1 < f2 ? new Point22(x1, f1) : new Point22(x2, f2);
	}
}
