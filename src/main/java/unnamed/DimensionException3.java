package unnamed;

/**
 * Thrown when two dimensions that must agree differ.
 */
public class DimensionException3 extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	/**
	 * wrong is the dimension found, expected the one it had to equal.
	 */
	public DimensionException3(int wrong, int expected) {
		super(ErrorConstants.DIMENSIONS_MISMATCH, wrong, expected);
	}
}
