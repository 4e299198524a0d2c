package unnamed;

/**
 * Which way an optimizer goes or values are sorted.
 */
public enum InitialGuess implements VectorLike {
	/**
	 * The first pair gives an optimizer's direction and the second a sort order.
	 */
	MINIMIZE, MAXIMIZE, ASCENDING, DESCENDING
}
