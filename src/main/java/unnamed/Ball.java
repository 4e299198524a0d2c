/*
 * A ball in a generic space, given by a center point, a radius and the boundary points it was
 * built from. Membership compares a point's distance to the center with the radius, optionally
 * widened by a tolerance. The boundary array is cloned on construction and on each read, so
 * callers never hold the stored array itself.
 */
package unnamed;

import java.io.Serializable;

public class Ball<S extends Space, P extends Point3<S>> implements Serializable
{
    private static final long serialVersionUID = 20140126L;
    private final P center;
    private final double radius;
    private final P[] boundaryPoints;
    
    public P getCenter() {
        return center;
    }
    
    public double getRadius() {
        return radius;
    }
    
    public P[] getBoundaryPoints() {
        return boundaryPoints.clone();
    }
    
    /**
     * Counts the stored boundary points; it is not a dimension.
     */
    public int size() {
        return boundaryPoints.length;
    }
    
    public Ball(final P center, final double radius, final P... boundaryPoints) {
        this.center = center;
        this.radius = radius;
        this.boundaryPoints = boundaryPoints.clone();
    }
    
    public boolean contains(final P p) {
        return p.distanceTo(center) <= radius;
    }
    
    public boolean contains(final P p, final double tolerance) {
        return p.distanceTo(center) <= radius + tolerance;
    }    
}
