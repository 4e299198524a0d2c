package unnamed;

/**
 * Thrown when a number is below its bound.
 */
public class TooSmallException extends DimensionException {
	private static final long serialVersionUID = 1L;

	/**
	 * boundIsAllowed says whether a value equal to the bound would have passed.
	 */
	public TooSmallException(LocalizedString key, Number wrong, Number bound, boolean boundIsAllowed) {
		super(key, wrong, bound, boundIsAllowed);
	}
}
