package unnamed;

/** Thrown when two arrays that go together differ in length. */
public class LengthMismatchException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	public LengthMismatchException(final int length, final int expected) {
		// Formatted in the US locale, so the numbers read the same on every system.
		super(ExceptionFactory.format(java.util.Locale.US, ErrorKeys.LENGTH_MISMATCH, length, expected));
	}
}
