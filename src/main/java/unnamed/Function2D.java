package unnamed;

/**
 * A real function of two real variables.
 */
public interface Function2D {
	/**
	 * The sum default in Function2DDefaults implements this as a + b.
	 */
	double evaluate(double x, double y);
}
