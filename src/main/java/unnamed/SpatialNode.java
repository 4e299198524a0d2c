package unnamed;

/**
 * An index of points in the plane by area.
 */
public interface SpatialNode {
    /**
     * Whether this node holds the given point.
     */
    boolean contains(ReadableVector2F element);
}
