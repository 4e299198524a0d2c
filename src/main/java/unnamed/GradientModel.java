package unnamed;

/** A differentiable objective at a current point: gives its gradient anywhere. */
public abstract class GradientModel {

	/** The current point of the search. */
	public double[] point;

	/**
	 * May throw when the gradient cannot be evaluated at x.
	 */
	public abstract double[] gradient(double[] x) throws EvaluationException2;
}
