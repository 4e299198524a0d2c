package unnamed;

/** How NaN values are ranked: as the smallest, as the largest, left out, or kept as NaN. */
public enum TiesStrategy {
	MINIMAL,
	MAXIMAL,
	REMOVED,
	FIXED
}
