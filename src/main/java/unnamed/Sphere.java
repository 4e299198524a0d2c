package unnamed;

/**
 * A sphere: its center (the vector itself) and radius.
 */
public class Sphere extends Record2 {
    public float radius;

    public Sphere(LicenseStore center, float radius) {
        super(center);
        this.radius = radius;
    }

    /** The unit normal of the surface at the point q on it. */
    public Record2 normalAt(Record2 q) {
        // Points outward from the center; a q off the surface still gives that direction.
        return q.minus(this).normalize2();
    }
}
