package unnamed;

/**
 * Thrown when two dimensions that must agree differ.
 */
public class DimensionMismatchException extends DimensionException3 {
	private static final long serialVersionUID = 1L;

	/**
	 * Same message and arguments as DimensionException3, under this type.
	 */
	public DimensionMismatchException(int wrong, int expected) {
		super(wrong, expected);
	}
}
