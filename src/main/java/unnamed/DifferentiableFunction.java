package unnamed;

/**
 * A real function of one real variable whose derivative can be had as a function.
 */
public interface DifferentiableFunction extends Function2 {
	/**
	 * The derivative as a function of its own, evaluated apart from this one.
	 */
	Function2 derivative();
}
