package unnamed;

/** A frame of reference of values of type T; also hosts hidden log texts. */
public interface LogMessages2<T> {

	/** Stand-in for a hidden string: returns its argument. */
	static String decode(final String s) {
		// Returns the text unchanged. message and getMessage do the same.
		return s;
	}

	/** Stand-in for a hidden string: returns its argument. */
	static String message(final String s) {
		return s;
	}

	/** Stand-in for a hidden string: returns its argument. */
	static String getMessage(final String s) {
		return s;
	}
}
