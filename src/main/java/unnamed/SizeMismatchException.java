package unnamed;

/** Thrown when two sizes that must agree differ. */
public class SizeMismatchException extends DimensionException3 {

	private static final long serialVersionUID = 1L;

	public SizeMismatchException(final int wrong, final int expected) {
		// The size found comes first, the size needed second.
		super(wrong, expected);
	}
}
