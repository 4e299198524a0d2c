package unnamed;

/** A binary operation on real numbers. */
public interface Operator {

	/**
	 * The result of x and y in this order; for some operations the order matters.
	 */
	double apply(double x, double y);
}
