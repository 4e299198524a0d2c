package unnamed;

import java.util.Arrays;

/**
 * Base of the least-squares estimators of a {@link ModelSpec}: keeps the
 * observations, the free parameters, the weighted residuals, the cost and the
 * jacobian (row by row in one array).
 */
public abstract class Optimizer {

	/**
	 * Cost evaluations allowed per estimation unless set otherwise.
	 */
	public static final int DEFAULT_MAX_EVALUATIONS = 100;

	public Parameter[] observations;
	public Variable[] parameters;
	public double[] jacobian;
	public int cols;
	public int rows;
	public double[] residuals;
	public double cost;

	private int maxEvaluations;
	private int evaluations;
	private int jacobianEvaluations;

	protected Optimizer() {
		setMaxEvaluations(DEFAULT_MAX_EVALUATIONS);
	}

	public abstract void optimize(ModelSpec model) throws FormattedMessageException;

	public final void setMaxEvaluations(final int maxEvaluations) {
		this.maxEvaluations = maxEvaluations;
	}

	public final void setMaxIterations(final int maxIterations) {
		// Iterations and evaluations share one limit.
		setMaxEvaluations(maxIterations);
	}

	/** @return the number of cost evaluations so far */
	public final int getIterations() {
		// Counts updateCost calls, not jacobian computations.
		return evaluations;
	}

	protected final void incrementIterations() {
		// Adds to the jacobian count, not to the count getIterations returns.
		++jacobianEvaluations;
	}

	/** Starts an estimation of the model: its observations and free parameters. */
	protected void setModel(final ModelSpec model) {
		// Both counters restart, so the limit holds for each estimation alone.
		evaluations = 0;
		jacobianEvaluations = 0;
		observations = model.getParameters();
		parameters = model.getInputs();
		rows = observations.length;
		cols = parameters.length;
		// Row i, column j is at i * cols + j; 3 observations and 2 parameters give 6 entries, with
		// (1, 0) at index 2.
		jacobian = new double[rows * cols];
		residuals = new double[rows];
		// Infinite until the first updateCost, so any real cost compares lower.
		cost = Double.POSITIVE_INFINITY;
	}

	protected void initialize(final ModelSpec model) {
		setModel(model);
	}

	/** Fills the jacobian of the weighted residuals at the current estimates. */
	protected void computeJacobian() {
		incrementIterations();
		Arrays.fill(jacobian, 0);
		int index = 0;
		for (int i = 0; i < rows; i++) {
			final Parameter observation = observations[i];
			// Minus sign and sqrt(weight) match residuals[i] = sqrt(weight) * residual; weight 4
			// gives factor -2.
			final double factor = -Math.sqrt(observation.getWeight());
			for (int j = 0; j < cols; ++j) {
				jacobian[index++] = factor * observation.getPartialDerivative(parameters[j]);
			}
		}
	}

	/** Computes the weighted residuals and the cost, the root of their sum of squares. */
	protected void updateCost() throws FormattedMessageException {
		// Counted before the check, so with the default of 100 the 101st call throws before any
		// residual changes.
		if (++evaluations > maxEvaluations) {
			throw new FormattedMessageException(ErrorKeys.MAX_ITERATIONS_EXCEEDED, maxEvaluations);
		}
		cost = 0;
		for (int i = 0; i < rows; i++) {
			final Parameter observation = observations[i];
			final double residual = observation.getResidual();
			residuals[i] = Math.sqrt(observation.getWeight()) * residual;
			// Adds weight * r * r, the square of residuals[i]; residuals 3 and 4 with weight 1
			// give cost 5.
			cost += observation.getWeight() * residual * residual;
		}
		cost = Math.sqrt(cost);
	}

	protected void computeRank() throws FormattedMessageException {
		// Only evaluates the cost, which counts toward the limit.
		updateCost();
	}
}
