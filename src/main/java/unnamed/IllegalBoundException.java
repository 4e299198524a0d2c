/*
 * Carries the rejected number alongside a message formatted in the US locale, so handlers can read
 * the value without parsing text.
 */
package unnamed;

/** Thrown when a setting is not strictly positive. */
public class IllegalBoundException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	private final Number value;

	public IllegalBoundException(final Number value) {
		super(ExceptionFactory.format(java.util.Locale.US, ErrorKeys.NOT_STRICTLY_POSITIVE, value));
		this.value = value;
	}

	public Number getValue() {
		return value;
	}
}
