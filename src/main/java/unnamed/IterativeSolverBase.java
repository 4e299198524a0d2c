package unnamed;

/** Base of the iterative algorithms: the iteration limit, the count so far, the absolute accuracy (tolerance) and the relative one. */
public abstract class IterativeSolverBase implements Model {

	public int maxIterations;
	public int defaultMaxIterations;
	public int iterationCount;
	public double tolerance;
	public double defaultTolerance;
	/**
	 * Starts at 1e-14, whatever defaults are given.
	 */
	public double relativeAccuracy = 1e-14;

	/**
	 * The limit and the tolerance start at their defaults, and the defaults are kept beside them.
	 */
	protected IterativeSolverBase(final int defaultMaxIterations, final double defaultTolerance) {
		this.defaultMaxIterations = defaultMaxIterations;
		this.maxIterations = defaultMaxIterations;
		this.defaultTolerance = defaultTolerance;
		this.tolerance = defaultTolerance;
	}

	public void setMaxIterations(final int count) {
		maxIterations = count;
	}

	/**
	 * Evaluations and iterations share one limit here.
	 */
	public void setMaxEvaluations(final int count) {
		setMaxIterations(count);
	}

	public int getMaxIterations() {
		return maxIterations;
	}

	public void setRelativeAccuracy(final double accuracy) {
		relativeAccuracy = accuracy;
	}
}
