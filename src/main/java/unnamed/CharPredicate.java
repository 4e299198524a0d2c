package unnamed;

/**
 * A test of a character sequence.
 */
public interface CharPredicate {

	/**
	 * True when the text passes this test.
	 */
	boolean matches(CharSequence text);
}
