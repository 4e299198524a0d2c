package unnamed;

/**
 * An edge that a {@link Triangle} must keep: the segment between two of its vertices.
 */
public class Constraint extends Segment2F {
	/**
	 * Adds no state to the segment; the type alone marks the edge as one that must be kept.
	 */
	public Constraint(Vertex a, Vertex b) {
		super(a, b);
	}
}
