package unnamed;

/**
 * Base of the optimizers of a function of several variables that use its gradient. The optional
 * data given to {@link #solve} set the function ({@link FunctionWrapper}), its gradient
 * ({@link SourceHolder2}), the start point ({@link DataVector}) and the goal ({@link InitialGuess}).
 */
public abstract class GradientOptimizer {
	private final ConvergenceChecker<WeightedVector> checker;
	private Function4 function;
	private VectorTransform gradient;
	private double[] start;
	/**
	 * The search minimizes unless an InitialGuess is passed.
	 */
	private InitialGuess goal = InitialGuess.MINIMIZE;
	private int iterations;
	private int evaluations;

	protected GradientOptimizer(ConvergenceChecker<WeightedVector> checker) {
		this.checker = checker;
	}

	/** The optimum found from the given data. */
	public WeightedVector solve(VectorLike... optData) throws ConvergenceException {
		// The counters restart on every solve, so they report that run only.
		iterations = 0;
		evaluations = 0;
		// Options that are not passed keep their values from an earlier call.
		setOptions(optData);
		return optimize();
	}

	public void setOptions(VectorLike... optData) {
		// Only the four listed types are read and other data is ignored. With several items of one
		// type, the last one wins.
		for (VectorLike d : optData) {
			if (d instanceof FunctionWrapper) function = ((FunctionWrapper) d).getFunction();
			else if (d instanceof SourceHolder2) gradient = ((SourceHolder2) d).getSource();
			else if (d instanceof DataVector) start = ((DataVector) d).getData();
			else if (d instanceof InitialGuess) goal = (InitialGuess) d;
		}
	}

	public abstract WeightedVector optimize();

	public ConvergenceChecker<WeightedVector> getConvergenceChecker() {
		return checker;
	}

	public double[] getStartPoint() {
		// A copy is returned, so callers cannot change the stored start. It is null before a start
		// is set.
		return start == null ? null : start.clone();
	}

	public InitialGuess getGoalType() {
		return goal;
	}

	/** No bounds: these optimizers search the whole space. */
	public double[] getLowerBound() {
		return null;
	}

	public double[] getUpperBound() {
		return null;
	}

	public int getIterations() {
		return iterations;
	}

	protected void incrementIterations() {
		iterations++;
	}

	public double computeObjectiveValue(double[] point) {
		// Each objective call counts as one evaluation, and gradient calls are not counted.
		evaluations++;
		return function.value(point);
	}

	/** The gradient of the function at the point. */
	protected double[] precondition(double[] point) {
		return gradient.transform(point);
	}
}
