package unnamed;

/**
 * Where a point lies with respect to a plane: behind it, in front of it, or on it.
 */
public enum PlaneSide {
    /**
     * ON: in the plane itself, neither behind it nor in front of it.
     */
    BACK, FRONT, ON
}
