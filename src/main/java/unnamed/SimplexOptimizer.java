package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Base class for simplex based direct search optimizers. The initial simplex
 * is built around the start point, then {@link #iterate(Comparator)} is
 * called until the convergence checker accepts every vertex.
 */
public abstract class SimplexOptimizer implements SolverConfig {
	/** Simplex. */
	public Measurable[] simplex;
	/** Function to optimize. */
	private Evaluable function;
	/** Stopping criterion. */
	private ConvergenceChecker convergenceChecker;
	/** Number of iterations. */
	private int iterations;
	/** Number of evaluations of the objective function. */
	private int evaluations;
	/** Maximal number of iterations allowed. */
	private int maxIterations;
	/** Maximal number of evaluations of the objective function allowed. */
	private int maxEvaluations;

	/**
	 * Directions of the simplex edges, relative to the first vertex.
	 */
	private double[][] directions;

	/** Build an empty simplex. */
	public SimplexOptimizer() {

		setParams(new DefaultConvergenceChecker());
		setSize2(Integer.MAX_VALUE);
		setLevel(Integer.MAX_VALUE);
	}

	/**
	 * Set the convergence checker.
	 * 
	 * @param abe
	 *            Convergence checker.
	 */
	public void setParams(ConvergenceChecker abe) {
		this.convergenceChecker = abe;
	}

	/**
	 * Retrieve the convergence checker.
	 * 
	 * @return the convergence checker.
	 */
	public ConvergenceChecker getParams() {
		return convergenceChecker;
	}

	/**
	 * Evaluate the objective function, counting the evaluation.
	 * 
	 * @exception EvaluationException2
	 *                if the maximal number of evaluations is exceeded
	 * @exception IllegalArgumentException
	 *                if the dimension of the point does not match problem
	 *                dimension
	 */
	public double computeObjective(double[] x) throws EvaluationException2,
			IllegalArgumentException {

		if (++evaluations > maxEvaluations) {
			throw new EvaluationException2(new MaxEvaluationsException(maxEvaluations), x);
		}

		return function.evaluate(x);
	}

	/**
	 * Optimize an objective function.
	 * <p>
	 * If no directions matching the start point were set, unit steps are
	 * used. The simplex is then built and iterated until the convergence
	 * checker accepts every vertex.
	 * </p>
	 * 
	 * @param f
	 *            Objective function.
	 * @param goalType
	 *            Type of optimization goal.
	 * @param startPoint
	 *            the start point for optimization.
	 * @return the point/value pair giving the optimal value of objective
	 *         function.
	 */
	public Measurable evaluate(Evaluable f,
			GoalType goalType, final double[] startPoint) throws EvaluationException2, OptimizationException,
			IllegalArgumentException {

		if (directions == null || directions.length != startPoint.length) {
			final double[] init = new double[startPoint.length];
			Arrays.fill(init, 1.0);
			initDirections(init);
		}

		function = f;
		iterations = 0;
		evaluations = 0;

		// set up initial simplex
		final Comparator<Measurable> comparator = new ValueComparator2(
				this, goalType);
		buildSimplex(startPoint);
		sortSimplex(comparator);

		final Measurable[] previous = new Measurable[simplex.length];
		while (true) {

			if (iterations > 0) {
				boolean converged = true;
				for (int i = 0; i < simplex.length; i++) {
					converged &= convergenceChecker.converged(iterations, previous[i],
							simplex[i]);
				}
				if (converged) {
					// We have found an optimum.
					return simplex[0];
				}
			}
			// We still need to search.
			System.arraycopy(simplex, 0, previous, 0, simplex.length);
			iterate(comparator);
		}
	}

	/** Maximal number of evaluations. */
	public int getSize() {
		return maxEvaluations;
	}

	/** Maximal number of iterations. */
	public int getDepth() {
		return maxIterations;
	}

	/** Number of iterations done so far. */
	public int getIterations() {
		return iterations;
	}

	/** Set the maximal number of iterations. */
	public void setSize2(int maxIterations) {
		this.maxIterations = maxIterations;
	}

	/**
	 * Perform iteration on simplex. This method is called once at every
	 * iteration.
	 * 
	 * @exception EvaluationException2
	 *                if the number of evaluations is exceeded
	 * @exception IllegalArgumentException
	 *                if the function dimension does not match simplex dimension
	 * @exception OptimizationException
	 *                if optimization reached this.maxIterations
	 */
	public abstract void iterate(
			Comparator<Measurable> comparator) throws EvaluationException2,
			OptimizationException, IllegalArgumentException;

	/** Set the maximal number of evaluations. */
	public void setLevel(int maxEvaluations) {
		this.maxEvaluations = maxEvaluations;
	}

	/** Number of evaluations done so far. */
	public int getLevel() {
		return evaluations;
	}

	/**
	 * Increment the iteration count by one. If the current iteration count
	 * exceeds the maximal iteration count, an exception is thrown.
	 * 
	 * @exception OptimizationException
	 *                if optimization reached this.maxIterations
	 */
	public void incrementIterations() throws OptimizationException {
		if (++iterations > maxIterations) {
			throw new OptimizationException(new MaxIterationsException(maxIterations));
		}

	}

	/**
	 * Build an initial simplex.
	 * 
	 * @param startPoint
	 *            the start point for optimization
	 */
	private void buildSimplex(final double[] startPoint)
			throws IllegalArgumentException {

		final int n = startPoint.length;

		if (n != directions.length) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.DIMENSION_MISMATCH, n, directions.length);
		}

		final Measurable[] s = new Measurable[n + 1];
		// The first vertex is the start point itself.
		s[0] = new Measurable(startPoint, Double.NaN);
		for (int i = 0; i < n; i++) {

			final double[] h = directions[i];
			final double[] vertex = new double[n];
			for (int j = 0; j < n; j++) {
				vertex[j] = startPoint[j] + h[j];
			}
			s[i + 1] = new Measurable(vertex, Double.NaN);
		}

		this.simplex = s;
	}

	public void insertPoint(Measurable p,
			Comparator<Measurable> comparator) {
		// Replace the last point of the simplex.
		final int n = simplex.length - 1;
		// The simplex is sorted: shift the vertices towards the end until a
		// suitable insertion location is found.
		for (int i = 0; i < n; i++) {

			final Measurable s = simplex[i];
			if (comparator.compare(s, p) > 0) {
				// Swap.
				final Measurable tmp = s;
				simplex[i] = p;
				p = tmp;
			}
		}
		simplex[n] = p;
	}

	/**
	 * Set the steps that will be used to initialize the simplex: the i-th
	 * direction holds the first i+1 steps.
	 * 
	 * @param steps
	 *            Steps to apply to build the initial simplex.
	 * @exception IllegalArgumentException
	 *                if a step is zero
	 */
	public void initDirections(double[] steps) throws IllegalArgumentException {
		final int n = steps.length;
		final double[][] s = new double[n][n];
		directions = s;
		for (int i = 0; i < n; i++) {
			final double[] h = s[i];
			for (int j = 0; j < i + 1; j++) {
				if (steps[j] == 0) {
					throw ExceptionFactory.createIllegalArgumentException(
							ErrorKeys.EQUAL_VERTICES, j, j + 1);
				}
				System.arraycopy(steps, 0, h, 0, j + 1);
			}
		}
	}

	/**
	 * Set the simplex to use in the next
	 * {@link #evaluate(Evaluable, GoalType, double[])} call.
	 * <p>
	 * The first row is the reference vertex; the directions are the
	 * differences between the other rows and it. Every row must have one
	 * element less than the number of rows, and no two rows may be equal.
	 * </p>
	 * 
	 * @param startConfiguration
	 *            Initial simplex configuration.
	 */
	public void setSimplex(double[][] startConfiguration)
			throws IllegalArgumentException {

		final int n = startConfiguration.length - 1;
		if (n < 0) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.EMPTY_ARRAY);
		}
		directions = new double[n][n];
		final double[] ref = startConfiguration[0];

		for (int i = 0; i < n + 1; i++) {
			final double[] row = startConfiguration[i];
			if (row.length != n) {
				throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.DIMENSION_MISMATCH,
						row.length, n);
			}
			for (int k = 0; k < i; k++) {
				final double[] other = startConfiguration[k];
				boolean equal = true;
				for (int l = 0; l < n; l++) {
					if (row[l] != other[l]) {
						equal = false;
						break;
					}
				}
				if (equal) {
					throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.EQUAL_VERTICES,
							i, k);
				}
			}

			if (i > 0) {
				final double[] h = directions[i - 1];
				for (int l = 0; l < n; l++) {
					h[l] = row[l] - ref[l];
				}
			}
		}
	}

	/**
	 * Order the simplex from best point to worst point.
	 * 
	 * @param comparator
	 *            Comparator to use to sort the simplex vertices from best to
	 *            worst
	 * @exception EvaluationException2
	 *                if some vertices have their objective function non-computed
	 *                yet and the objective function count exceeds its allowed
	 *                limit
	 */
	public void sortSimplex(Comparator<Measurable> comparator)
			throws EvaluationException2, OptimizationException {

		// Evaluate the vertices whose value is not known yet.
		for (int i = 0; i < simplex.length; i++) {
			final Measurable s = simplex[i];
			final double[] p = s.getPoint();
			if (Double.isNaN(s.getValue())) {
				simplex[i] = new Measurable(p, computeObjective(p), false);
			}
		}

		Arrays.sort(simplex, comparator);

	}

}
