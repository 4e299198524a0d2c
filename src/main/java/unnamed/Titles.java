package unnamed;

/** Copies of message arguments; also hosts hidden texts. */
public final class Titles {

	private Titles() {
	}

	/** Stand-in for a hidden string: returns its argument. */
	public static String text(final String s) {
		return s;
	}

	/** Stand-in for a hidden string: returns its argument. */
	public static String decode(final String s) {
		return s;
	}

	/** Stand-in for a hidden string: returns its argument. */
	public static String get(final String s) {
		return s;
	}

	/** @return a copy of the arguments, an empty array for none */
	public static Object[] copyArguments(final Object[] arguments) {
		// Null gives a fresh empty array. Otherwise this is a shallow clone, so the elements
		// themselves are shared.
		return arguments == null ? new Object[0] : arguments.clone();
	}

	public static Object[] copyArray(final Object[] arguments) {
		// Same result as copyArguments.
		return copyArguments(arguments);
	}
}
