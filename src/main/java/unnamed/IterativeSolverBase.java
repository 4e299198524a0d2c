package unnamed;

/** Base of the iterative algorithms: the iteration limit, the count so far and the accuracy. */
public abstract class IterativeSolverBase implements Model {

	public int maxIterations;
	public int defaultMaxIterations;
	public int iterationCount;
	public double tolerance;
	public double defaultTolerance;

	protected IterativeSolverBase(final int defaultMaxIterations, final double defaultTolerance) {
		this.defaultMaxIterations = defaultMaxIterations;
		this.maxIterations = defaultMaxIterations;
		this.defaultTolerance = defaultTolerance;
		this.tolerance = defaultTolerance;
	}

	public void setMaxIterations(final int count) {
		maxIterations = count;
	}

	public void setMaxEvaluations(final int count) {
		setMaxIterations(count);
	}

	public int getMaxIterations() {
		return maxIterations;
	}

	public int getIterationCount() {
		return iterationCount;
	}

	public void setTolerance(final double accuracy) {
		tolerance = accuracy;
	}

	public double getTolerance() {
		return tolerance;
	}
}
