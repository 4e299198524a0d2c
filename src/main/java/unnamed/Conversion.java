package unnamed;

/** On which side of a hyperplane a region lies. */
public enum Conversion {
	/**
	 * Each test of a region against a hyperplane gives one of these four answers.
	 */
	PLUS, MINUS, BOTH, HYPER
}
