package unnamed;

/**
 * The outcome of a ray test: whether it hit, how far along the ray, the point, the surface normal there and the
 * direction the ray came in from.
 */
public class HitRecord {
    public boolean hit;
    public float distance;
    public Record2 hitPoint;
    public Record2 normal;
    public Record2 incoming;

    /** Forgets the last hit. */
    public void reset() {
        // Distance is 0 and the vectors null after reset; read them only when hit is true.
        hit = false;
        distance = 0;
        hitPoint = normal = incoming = null;
    }
}
