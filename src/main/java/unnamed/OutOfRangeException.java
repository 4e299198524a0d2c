package unnamed;

/**
 * Thrown when a number lies outside its range.
 */
public class OutOfRangeException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public OutOfRangeException(Number value, Number lo, Number hi) {
		// Uses the OUT_OF_RANGE message with the value and its bounds lo and hi.
		this(ErrorConstants.OUT_OF_RANGE, value, lo, hi);
	}

	public OutOfRangeException(LocalizedString key, Number value, Number lo, Number hi) {
		super(key, value, lo, hi);
	}
}
