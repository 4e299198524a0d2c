package unnamed;

/** Where a split part lies: on both sides, on one side only, or on the hyperplane itself. */
public enum BoundsStatus {
	/**
	 * Ordinals follow declaration order, so reordering the constants changes them.
	 */
	VALID,
	FIRST_INVALID,
	SECOND_INVALID,
	BOTH_INVALID
}
