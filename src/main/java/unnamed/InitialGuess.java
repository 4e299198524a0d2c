package unnamed;

/**
 * Which way an optimizer goes or values are sorted.
 */
public enum InitialGuess {
	MINIMIZE, MAXIMIZE, ASCENDING, DESCENDING
}
