package unnamed;

/**
 * The direction in which an array must be sorted.
 */
public enum OrderDirection {
	/**
	 * Increasing puts the smallest first, decreasing the largest.
	 */
	INCREASING, DECREASING
}
