package unnamed;

/** A real function of several variables that gives its gradient. */
public interface DifferentiableObjective {

	/**
	 * The function's value at point; gradient() gives its derivatives instead.
	 */
	double value(double[] point) throws EvaluationException2;

	/** @return the gradient of this function */
	VectorFunction3 gradient();
}
