package unnamed;

/**
 * How the conjugate gradient method weighs its previous direction.
 */
public enum UpdateFormula {
	/**
	 * The two ways of weighing the previous search direction.
	 */
	FLETCHER_REEVES, POLAK_RIBIERE
}
