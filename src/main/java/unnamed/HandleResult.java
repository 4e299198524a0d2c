package unnamed;

/**
 * The outcome of a lookup comparison: the sought value is less, equal or greater, or of another type.
 */
public final class HandleResult {
	/**
	 * A type mismatch has sign 0, so shouldSkip is true while matched is false.
	 */
	public static final HandleResult SKIPPED = new HandleResult(true, 0);
	public static final HandleResult LESS = new HandleResult(false, -1);
	public static final HandleResult EQUAL = new HandleResult(false, 0);
	public static final HandleResult GREATER = new HandleResult(false, +1);

	private final boolean typeMismatch;
	private final int sign;

	/**
	 * The constructor is private, so the four constants are the only instances and can be compared
	 * by identity.
	 */
	private HandleResult(boolean typeMismatch, int sign) {
		this.typeMismatch = typeMismatch;
		this.sign = sign;
	}

	public static HandleResult fromComparison(int cmp) {
		// Only the sign of cmp counts, so 42 gives GREATER.
		return cmp < 0 ? LESS : cmp > 0 ? GREATER : EQUAL;
	}

	/** The other value is of another type. */
	public boolean shouldSkip() {
		return typeMismatch;
	}

	public boolean matched() {
		return !typeMismatch && sign == 0;
	}

	/** The sought value is less than the other. */
	public boolean limitReached() {
		return !typeMismatch && sign < 0;
	}
}
