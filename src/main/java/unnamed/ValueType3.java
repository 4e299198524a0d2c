package unnamed;

/**
 * The text of a named value, and whether it is written in quotes.
 */
public interface ValueType3 {
	/**
	 * When true, the text is written between quotes.
	 */
	boolean isQuoted();

	String text();
}
