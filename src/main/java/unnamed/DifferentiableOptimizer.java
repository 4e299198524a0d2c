package unnamed;

/** An optimizer of a differentiable function of several variables. */
public interface DifferentiableOptimizer {

	Measurable optimize(DifferentiableObjective objective, GoalType goalType, double[] startPoint)
			throws EvaluationException2, OptimizationException, IllegalArgumentException;

	void setMaxIterations(int maxIterations);

	int getIterations();

	void setMaxEvaluations(int maxEvaluations);

	int getEvaluations();

	void setConvergenceChecker(ConvergenceChecker checker);
}
