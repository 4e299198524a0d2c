package unnamed;

/** A real function of one real variable, given by a closed formula. */
public abstract class UnaryFunction {

	/** @return the value of the function at x */
	public abstract double value(double x);
}
