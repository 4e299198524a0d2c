package unnamed;

/** An optimizer of a differentiable function of several variables. */
public interface DifferentiableOptimizer {

	void setMaxIterations(int maxIterations);

	/**
	 * The number of iterations done, to set against setMaxIterations.
	 */
	int getIterations();

	void setMaxEvaluations(int maxEvaluations);

	void setConvergenceChecker(ConvergenceChecker checker);
}
