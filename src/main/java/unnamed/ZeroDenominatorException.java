package unnamed;

/** Thrown when a fraction's denominator is zero. */
public class ZeroDenominatorException extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public ZeroDenominatorException(LocalizedString key, Object... args) {
		// The message key and arguments go to the localized parent.
		super(key, args);
	}
}
