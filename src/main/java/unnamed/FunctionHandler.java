package unnamed;

/**
 * Base of the classes that work on functions of the given type, to an accuracy.
 */
public interface FunctionHandler<F> {
	/**
	 * The absolute error allowed, used together with the relative accuracy below.
	 */
	double getAbsoluteAccuracy();

	double getRelativeAccuracy();
}
