package unnamed;

/**
 * Thrown when a number is below its bound.
 */
public class NumberIsTooSmallException extends DimensionException {
	private static final long serialVersionUID = 1L;

	public NumberIsTooSmallException(LocalizedString key, Number wrong, Number bound, boolean boundIsAllowed) {
		// boundIsAllowed tells whether the bound itself is an acceptable value.
		super(key, wrong, bound, boundIsAllowed);
	}
}
