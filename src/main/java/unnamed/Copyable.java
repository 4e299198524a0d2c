package unnamed;

/** A real function of one real variable. */
public interface Copyable {

	/** @return the value of the function at x */
	double value(double x) throws EvaluationException2;
}
