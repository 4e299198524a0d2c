package unnamed;

/**
 * What a piece of reference text names.
 */
public enum RefKind {
	/**
	 * INVALID stands for text that is none of the other four.
	 */
	CELL, NAME, COLUMN, ROW, INVALID
}
