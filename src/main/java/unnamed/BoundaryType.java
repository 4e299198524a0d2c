package unnamed;

/**
 * Which side of a root a solver may return.
 */
public enum BoundaryType {
	/**
	 * ANY_SIDE leaves the side to the solver; the others name one.
	 */
	ANY_SIDE, LEFT_SIDE, RIGHT_SIDE, BELOW_SIDE, ABOVE_SIDE
}
