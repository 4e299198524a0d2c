/*
 * Out-of-range exception whose message is formatted from a pattern, the value and the bound; the
 * three-argument constructor picks the inclusive pattern when boundIsAllowed is true and the
 * exclusive one otherwise.
 */
package unnamed;

import java.util.Locale;

/** Thrown when a number passes a bound, which may or may not be allowed itself. */
public class MetadataValue extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	private final Number value;
	private final Number bound;
	private final boolean boundIsAllowed;

	public MetadataValue(final Number value, final Number bound, final boolean boundIsAllowed) {
		this(boundIsAllowed ? ErrorKeys.OUT_OF_RANGE_INCLUSIVE : ErrorKeys.OUT_OF_RANGE_EXCLUSIVE, value, bound,
				boundIsAllowed);
	}

	public MetadataValue(final LocalizedString pattern, final Number value, final Number bound,
			final boolean boundIsAllowed) {
		// Locale.US keeps the number formatting in the message independent of the default locale.
		super(ExceptionFactory.format(Locale.US, pattern, value, bound));
		this.value = value;
		this.bound = bound;
		this.boundIsAllowed = boundIsAllowed;
	}

	public Number getValue() {
		return value;
	}
}
