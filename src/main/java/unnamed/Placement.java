package unnamed;

/** Where a point lies with respect to a region. */
public enum Placement {
	/**
	 * BOUNDARY: on the region's edge, neither inside nor outside.
	 */
	INSIDE, OUTSIDE, BOUNDARY
}
