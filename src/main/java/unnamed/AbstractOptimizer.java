/*
 * Runs one optimization. optimize resets the iteration, evaluation and call counters. It stores
 * the objective, its gradient, the goal type and a copy of the start point, then hands control to
 * the subclass's doOptimize. The subclass uses computeValue for objective values,
 * computeObjectiveValue for gradient vectors and incrementIterations once per step, and these
 * throw when their limits are passed.
 */
package unnamed;

public abstract class AbstractOptimizer implements DifferentiableOptimizer {
	public static final int DEFAULT_MAX_ITERATIONS = 100;
	private DifferentiableObjective solver;
	private int evaluations;
	@Deprecated
	public ConvergenceChecker convergenceChecker;
	private int iterations;
	private int maxEvaluations;

	private int functionCalls;
	private int maxIterations;
	/** 由目标函数得到的向量函数 */
	private VectorFunction3 solverAdapter;
	/** 用于优化的初始点 */
	@Deprecated
	public double[] startPoint;
	/** 优化的目标特征 */
	@Deprecated
	public GoalType simplexSolver;

	public int getIterations() {
		return iterations;
	}

	// 设置最大的迭代次数
	public void setMaxIterations(int maxIterations) {
		this.maxIterations = maxIterations;
	}
	// 获取最大评估次数
	public int getMaxEvaluations() {
		return maxEvaluations;
	}
	// 增加迭代次数, 超过最大迭代次数时抛出异常
	public void incrementIterations() throws OptimizationException {
		// Because the increment comes first, the limit itself is allowed: with maxIterations 100,
		// the 100th call passes and the 101st throws.
		if (++iterations > maxIterations) {
			throw new OptimizationException(new MaxIterationsException(
					maxIterations));
		}
	}
	// 返回评估次数
	public int getEvaluations() {
		return evaluations;
	}
	public int getFunctionCalls() {
		return functionCalls;
	}
	// 返回收敛检查器
	public ConvergenceChecker getConvergenceChecker() {
		return convergenceChecker;
	}
	//构造函数
	public AbstractOptimizer() {
		// These defaults apply until the setters are called: 100 iterations and, in practice, no
		// evaluation limit.
		setConvergenceChecker(new DefaultConvergenceChecker());
		setMaxIterations(DEFAULT_MAX_ITERATIONS);
		setMaxEvaluations(Integer.MAX_VALUE);
	}
	// 计算
	public double computeValue(double[] point)
			throws EvaluationException2 {
		// The count rises before the check, so the call that goes over the limit is still counted.
		++evaluations; // 增加评估次数
		if (evaluations > maxEvaluations) { // 评估次数超过最大评估次数
			throw new EvaluationException2(
					new MaxEvaluationsException(maxEvaluations), point); // 评估次数过多异常
		}
		return solver.value(point); // 计算目标函数值
	}

	public abstract Measurable doOptimize()
			throws EvaluationException2, OptimizationException,
					IllegalArgumentException;

	public void setMaxEvaluations(int maxEvaluations) {
		this.maxEvaluations = maxEvaluations;
	}

	public Measurable optimize(DifferentiableObjective solver,
							GoalType goalType, double[] startPoint)
			throws EvaluationException2, OptimizationException,
					IllegalArgumentException {
		// The counters are reset here, so the limits apply to each optimize call on its own.
		iterations = 0; // 初始化迭代次数、评估次数和函数调用
		evaluations = 0;
		functionCalls = 0;
		
		
		this.solver = solver;
		this.solverAdapter = solver.gradient(); // 初始化求解器函数 和goalType
		this.simplexSolver = goalType;
		// The array is cloned, so later changes to the caller's array do not affect the run in
		// progress.
		this.startPoint = startPoint.clone(); // 初始化初始点

		return doOptimize(); // 执行优化
	}
	// 设置收敛检查器
	public void setConvergenceChecker(ConvergenceChecker checker) {
		this.convergenceChecker = checker;
	}

	public double[] computeObjectiveValue(double[] point)
			throws EvaluationException2 {
		// Gradient calls are counted apart from value evaluations and have no upper limit.
		++functionCalls;
		return solverAdapter.apply(point);
	}
	// 获取最大迭代次数
	public int getMaxIterations() {
		return maxIterations;
	}

}
