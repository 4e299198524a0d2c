/*
 * Shared state and bookkeeping for weighted least-squares optimizers. optimize checks and copies
 * the inputs, sizes the work arrays and then hands control to the subclass's doOptimize. During a
 * run, subclasses call computeResiduals to evaluate the model and refresh the weighted cost, and
 * computeWeightedJacobian to refresh the Jacobian. incrementIterationCount enforces the iteration
 * limit, and computeResiduals enforces the evaluation limit. After a run, computeCovariances
 * inverts J^T W J, and computeSigma scales its diagonal by the residual standard error.
 */
package unnamed;

public abstract class AbstractLeastSquaresOptimizer implements VectorialOptimizer {
	public double[] residuals;
	private int evaluationCount;
	public int rowCount;
	public double[][] jacobian;
	public double[] gradient;
	public double[] target;
	public ConvergenceChecker convergenceChecker;
	public double cost;
	public double[] startPoint;
	private int iterationCount;
	private int iterationLimitCounter;
	private int evaluationLimit;
	public int parameterCount;
	public double[] point;
	private int iterationLimit;
	public double[][] weightedJacobian;
	private DifferentiableVectorFunction model;
	public double[] weights;
	public static final int DEFAULT_ITERATION_LIMIT = 100;
	private MatrixSolver weightedResidualFunction;

	public void setIterationLimit(final int n) {
		this.iterationLimit = n;
	}

	public double getRMS() {
		// RMS is sqrt(chi-square / rows); for example, a cost of 2 over 4 rows gives sqrt(4 / 4) =
		// 1.
		return TrigMath.sqrt(getChiSquare() / this.rowCount);
	}

	public void setEvaluationLimit(final int n) {
		this.evaluationLimit = n;
	}

	public abstract PointValuePair doOptimize()
			throws FunctionCallException, OptimizationException, IllegalArgumentException;

	/**
	 * Defaults allow 100 iterations and, in practice, no limit on evaluations.
	 */
	public AbstractLeastSquaresOptimizer() {
		this.setConvergenceChecker(new ToleranceComparator());
		this.setIterationLimit(100);
		this.setEvaluationLimit(Integer.MAX_VALUE);
	}

	public double[] computeSigma()
			throws FunctionCallException, OptimizationException {
		// There must be more observations than parameters, otherwise the (rows - parameters)
		// divisor below would be zero or negative.
		if (this.rowCount <= this.parameterCount) {
			throw new OptimizationException(ErrorKeys.TOO_FEW_OBSERVATIONS, this.rowCount,
					this.parameterCount);
		}
		final double[] array = new double[this.parameterCount];
		// For example, a chi-square of 8 with 10 rows and 2 parameters gives sqrt(8 / 8) = 1, so
		// each sigma is just sqrt of its covariance diagonal.
		final double factor = TrigMath.sqrt(this.getChiSquare() / (this.rowCount - this.parameterCount));
		final double[][] computeCovariances = this.computeCovariances();
		for (int i = 0; i < array.length; ++i) {
			array[i] = TrigMath.sqrt(computeCovariances[i][i]) * factor;
		}
		return array;
	}

	public int getIterationCount() {
		return this.iterationLimitCounter;
	}

	public void incrementIterationCount() throws OptimizationException {
		// The counter is pre-incremented, so with a limit of 100 the 101st call throws.
		if (++this.iterationLimitCounter > this.iterationLimit) {
			throw new OptimizationException(new MaxIterationsException(this.iterationLimit));
		}
	}

	public int getEvaluationCount() {
		return this.evaluationCount;
	}

	public void setConvergenceChecker(final ConvergenceChecker convergenceChecker) {
		this.convergenceChecker = convergenceChecker;
	}

	public PointValuePair optimize(final DifferentiableVectorFunction model, final double[] target,
			final double[] weights, final double[] startPoint) throws FunctionCallException, OptimizationException, IllegalArgumentException {
		// Only target and weights are checked against each other; the start point's length sets
		// the parameter count.
		if (target.length != weights.length) {
			throw new OptimizationException(ErrorKeys.DIMENSIONS_MISMATCH,
					target.length, weights.length);
		}
		// All counters are reset, so a reused optimizer starts each run from zero.
		this.iterationLimitCounter = 0;
		this.evaluationCount = 0;
		this.iterationCount = 0;
		this.model = model;
		this.weightedResidualFunction = model.jacobian();
		// The inputs are cloned, so later changes to the caller's arrays do not affect the run.
		this.target = target.clone();
		this.weights = weights.clone();
		this.startPoint = startPoint.clone();
		this.residuals = new double[target.length];
		this.rowCount = target.length;
		this.parameterCount = this.startPoint.length;
		this.jacobian = new double[this.rowCount][this.parameterCount];
		this.weightedJacobian = new double[this.rowCount][this.parameterCount];
		this.gradient = new double[this.rowCount];
		// Cost starts at infinity until the first computeResiduals, so any real cost compares
		// lower.
		this.cost = Double.POSITIVE_INFINITY;
		return this.doOptimize();
	}

	public void computeResiduals() throws FunctionCallException {
		// The count rises before the check, so with limit L the (L+1)th call throws before the
		// model is evaluated.
		++this.evaluationCount;
		if (this.evaluationCount > this.evaluationLimit) {
			throw new FunctionCallException(new MaxEvaluationsException(this.evaluationLimit),
					this.startPoint);
		}
		this.point = this.model.value(this.startPoint);
		if (this.point.length != this.rowCount) {
			throw new FunctionCallException(this.startPoint,
					ErrorKeys.DIMENSIONS_MISMATCH, new Object[] {
							new Integer(this.point.length),
							new Integer(this.rowCount) });
		}
		// Cost becomes sqrt(sum of w_i * r_i^2); for example, residuals 3 and 4 with unit weights
		// give 5, and getChiSquare then returns 25.
		this.cost = 0.0;
		int n = 0;
		for (int i = 0; i < this.rowCount; ++i) {
			final double residual = this.target[i] - this.point[i];
			this.residuals[i] = residual;
			this.gradient[i] = residual * TrigMath.sqrt(this.weights[i]);
			this.cost += this.weights[i] * residual * residual;
			n += this.parameterCount;
		}
		this.cost = TrigMath.sqrt(this.cost);
	}

	public int getEvaluationLimit() {
		return this.evaluationLimit;
	}

	public int getIterationLimit() {
		return this.iterationLimit;
	}

	public double getChiSquare() {
		return this.cost * this.cost;
	}

	public double[][] computeCovariances()
			throws FunctionCallException, OptimizationException {
		this.computeWeightedJacobian();
		final double[][] array = new double[this.parameterCount][this.parameterCount];
		for (int i = 0; i < this.parameterCount; ++i) {
			// Only the upper triangle (j >= i) is summed and then mirrored, because J^T W J is
			// symmetric.
			for (int j = i; j < this.parameterCount; ++j) {
				double n = 0.0;
				for (int k = 0; k < this.rowCount; ++k) {
					n += this.weightedJacobian[k][i] * this.weightedJacobian[k][j];
				}
				array[i][j] = n;
				array[j][i] = n;
			}
		}
	
		// A singular normal matrix cannot be inverted and is reported as an OptimizationException.
		try {
			return new Decomposition(
					MatrixUtils.createMatrixFromRows(array)).createSolver().getInverse().getData();
	
		}
		catch (SingularMatrixException ignored) {
			throw new OptimizationException(ErrorKeys.SINGULAR_COVARIANCE);
		}
	}

	public void computeWeightedJacobian() throws FunctionCallException {
		// Jacobian evaluations are counted apart from iterations and read through
		// getIterationCountValue.
		++this.iterationCount;
		this.jacobian = this.weightedResidualFunction.solve(this.startPoint);
		if (this.jacobian.length != this.rowCount) {
			throw new FunctionCallException(this.startPoint,
					ErrorKeys.DIMENSIONS_MISMATCH, new Object[] {
							new Integer(this.jacobian.length),
							new Integer(this.rowCount) });
		}
		for (int i = 0; i < this.rowCount; ++i) {
			final double[] array = this.jacobian[i];
			final double sqrtWeight = TrigMath.sqrt(this.weights[i]);
			for (int j = 0; j < this.parameterCount; ++j) {
				// Each entry is negated in place because residuals are target minus model. Each
				// row is then scaled by sqrt(w_i), so that the product of the transpose with
				// itself equals J^T W J.
				array[j] *= -1.0;
				this.weightedJacobian[i][j] = array[j] * sqrtWeight;
			}
		}
	}

	public ConvergenceChecker getConvergenceChecker() {
		return this.convergenceChecker;
	}

	public int getIterationCountValue() {
		return this.iterationCount;
	}
}
