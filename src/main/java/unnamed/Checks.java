package unnamed;

/**
 * Checks of arguments.
 */
public final class Checks {

	private Checks() {
	}

	/** Returns {@code value}; throws a NullPointerException if it is null. */
	public static <T> T checkNotNull(T value) {
		if (value == null) {
			throw new NullPointerException();
		}
		return value;
	}

	/**
	 * The same as checkNotNull, under another name.
	 */
	public static <T> T check(T value) { return checkNotNull(value); }

	public static <T> T requireNonNull(T value) { return checkNotNull(value); }

	/**
	 * An IllegalArgumentException with no message when the condition is false.
	 */
	public static void checkArgument(boolean condition) {
		if (!condition) {
			throw new IllegalArgumentException();
		}
	}
}
