package unnamed;

/**
 * Thrown when there is no data to work on.
 */
public class EmptyDataException extends EmptyInputException {
	/**
	 * The implicit constructor takes EmptyInputException's EMPTY_ARRAY key.
	 */
	private static final long serialVersionUID = 1L;
}
