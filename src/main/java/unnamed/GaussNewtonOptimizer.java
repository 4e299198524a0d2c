package unnamed;

import java.io.Serializable;

@Deprecated
public class GaussNewtonOptimizer extends Optimizer
 implements Serializable
{
	/** Serial version id */
	private static final long serialVersionUID = 5485001826076289109L;

		/** Default value for relative comparison */
	private static final double DEFAULT_RELATIVE_TOLERANCE = 1e-6;

	/** Default tolerance for absolute comparison */
	private static final double DEFAULT_ABSOLUTE_TOLERANCE = 1e-6;

	/** relative tolerance value */
	private double relativeTolerance;

	/** absolute tolerance value */
	private double absoluteTolerance;


	/**
	 * Construct an instance with default tolerance values.
	 */
	public GaussNewtonOptimizer()
	{
		relativeTolerance = DEFAULT_RELATIVE_TOLERANCE;
		absoluteTolerance = DEFAULT_ABSOLUTE_TOLERANCE;
	}

	
	
	/**
	 * Construct an instance with given tolerance and maximum number of iterations
	 * @param maxIterations the number of iterations.
	 * @param absoluteTolerance the absolute tolerance for convergence.
	 * @param relativeTolerance the relative tolerance for convergence.
	 */
	public GaussNewtonOptimizer(int maxIterations, double absoluteTolerance,
								double relativeTolerance)
	{
		setMaxIterations(maxIterations);
		this.relativeTolerance = relativeTolerance;
		this.absoluteTolerance = absoluteTolerance;
	}



	/**
	 * Set relative tolerance value.
	 * @param relativeTolerance the new value to set.
	 */
	public void setRelativeTolerance(double relativeTolerance)
	{
		this.relativeTolerance = relativeTolerance;
	}


	/**
	 * Set absolute tolerance value.
	 * @param absoluteTolerance the new value to set.
	 */
	public void setAbsoluteTolerance(double absoluteTolerance)
	{
		this.absoluteTolerance = absoluteTolerance;
	}



	/**
	 * Compute best matching model parameters.
	 * @param model model specification
	 * @throws FormattedMessageException if singular matrix exception detected.
	 */
	@Override
	public void optimize(ModelSpec model)
		throws FormattedMessageException
	{
			// Initialize from the model.
		initialize(model);


			// Number of parameter variables.
		int nV = parameters.length;


			// Values for the instantaneous design column
			// associated to a given observation and parameter variable.
		double[] dColumn = new double[parameters.length];


			// Instantaneous contribution to the right hand side.
		ArrayVector rhsI = new ArrayVector(parameters.length);
		double[] vectI = rhsI.getDataRef();


			// Instantaneous contribution to the left hand side matrix.
		Matrix LHSs = MatrixUtils.createMatrix(parameters.length, parameters.length);


		double previousCost = Double.POSITIVE_INFINITY;

		do
		{
			incrementIterations();

				// Right hand side vector.
			Vector2 rhs = new ArrayVector(parameters.length);


				// Gauss-Newton normal matrix
			Matrix lhs = MatrixUtils.createMatrix(parameters.length, parameters.length);


				// Build least-squares normal equations system
				// loop over all observations
			for (int k = 0; k < observations.length; k++)
			{
					// Skip ignored observations.
				if (observations[k].isIgnored())
				{
					continue;
				}


					// Compute instantaneous partial gradient.
				double dObs = observations[k].getWeight();
				double gainFactor = dObs;

				double residual = observations[k].getResidual();
				double rCost = residual;


					// Compute instantaneous right hand side and accumulate.
				for (int i = 0; i < parameters.length; i++)
				{
					dColumn[i] = observations[k].getPartialDerivative(parameters[i]);
					vectI[i] = gainFactor * rCost * dColumn[i];
				}


					// Compute instantaneous left hand side and accumulate.
				for (int i = 0; i < parameters.length; i++)
				{
					double dColumnI = dColumn[i];

					for (int j = 0; j < nV; j++)
					{
						LHSs.setEntry(i, j , gainFactor * dColumnI * dColumn[j]); 
					}
				}



					// Accumulate instantaneous contribution to
					// left-hand side matrix and right hand side vector
				lhs = lhs.add(LHSs);
				rhs = rhs.add(rhsI);
			}


				// Solve for least-squares corrections
			try
			{
				Decomposition dc = new Decomposition(lhs);

				var solver = dc.createSolver();

				Vector2 corrections = solver.solve(rhs);


					// Apply corrections to working point.
				for (int i = 0; i < parameters.length; i++)
				{
					parameters[i].setEstimate(parameters[i].getEstimate() + corrections.getEntry(i));
				}
			}
			catch (SingularMatrixException e)
			{
					// Unable to solve singular system.
				throw new FormattedMessageException(ErrorKeys.SINGULAR_MATRIX);
			}


				// Compute total cost at updated working point.
			previousCost = cost;
			updateCost();

		}
		while (getIterations() < 2 ||
			   (TrigMath.abs(previousCost - cost) >
			    (relativeTolerance * cost) &&
			    TrigMath.abs(cost) > absoluteTolerance));
	}
}
