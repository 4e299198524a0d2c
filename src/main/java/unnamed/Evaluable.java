package unnamed;

/** A real function of several real variables. */
public interface Evaluable {

	/**
	 * Throws EvaluationException2 when the function has no value at x.
	 */
	double evaluate(double[] x) throws EvaluationException2, IllegalArgumentException;
}
