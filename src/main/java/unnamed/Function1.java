package unnamed;

/**
 * A real function of one real variable with a derivative.
 */
public interface Function1 extends Function2 {
	/**
	 * The derivative is a function of its own and is evaluated separately.
	 */
	Function2 getDerivative();
}
