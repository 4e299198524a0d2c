package unnamed;

/** A count of points or samples that is not positive. */
public class NonPositiveSampleCountException extends NumberWrapper {
	private static final long serialVersionUID = 1L;

	/**
	 * The pattern and the count go on to NumberWrapper as given.
	 */
	public NonPositiveSampleCountException(final MessagePattern pattern, final Number count) {
		super(pattern, count);
	}
}
