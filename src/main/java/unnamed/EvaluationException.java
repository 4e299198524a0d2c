package unnamed;

/**
 * Thrown when a number that must be strictly positive is not.
 */
public class EvaluationException extends DimensionException {
	private static final long serialVersionUID = 1L;

	public EvaluationException(Number value) {
		super(value, LIMIT, false);
	}

	/**
	 * The same as the other constructor, but with a message key the caller gives.
	 */
	public EvaluationException(LocalizedString key, Number value) {
		super(key, value, LIMIT, false);
	}
}
