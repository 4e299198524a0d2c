package unnamed;

/** A function of two real arguments. */
public abstract class BinaryOperationBase {

	/**
	 * Subclasses give the function's result for the two arguments.
	 */
	public abstract double apply(double a, double b);
}
