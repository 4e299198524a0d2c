package unnamed;

/**
 * Thrown when a number is below its bound (or, with a key, for a bad size or range).
 */
public class DimensionException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;
	/** The bound of the numbers that must not be negative. */
	protected static final Integer LIMIT = 0;

	public DimensionException(LocalizedString key, Object... args) {
		super(key, args);
	}

	public DimensionException(LocalizedString key, Number wrong, Number bound, boolean boundIsAllowed) {
		super(key, wrong, bound, boundIsAllowed);
	}

	/**
	 * Defaults the key to TOO_SMALL; boundIsAllowed tells whether a value equal to bound would
	 * have passed.
	 */
	public DimensionException(Number wrong, Number bound, boolean boundIsAllowed) {
		this(ErrorConstants.TOO_SMALL, wrong, bound, boundIsAllowed);
	}

	/**
	 * For sizes that must match: wrong is the size found, expected the size needed.
	 */
	public DimensionException(Number wrong, Number expected) {
		super(ErrorConstants.DIMENSIONS_MISMATCH, wrong, expected);
	}
}
