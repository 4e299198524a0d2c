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
}
