package unnamed;

import java.util.List;

/**
 * A rule that gives the points to split an edge at.
 */
public abstract class BlendBase {
	/**
	 * Returns the points, as records, to split the given edge at.
	 */
	public abstract List<Record2> interpolate(LineSegment edge);
}
