package unnamed;

/**
 * Whether an expression could be resolved to a value.
 */
public enum Status {
	/**
	 * ERROR is an alias of UNAVAILABLE, not a third constant, so values() has only two.
	 */
	UNAVAILABLE, OBJECT;

	/** the expression could not be resolved */
	public static final Status ERROR = UNAVAILABLE;
}
