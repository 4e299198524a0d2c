package unnamed;

/**
 * A line segment in the plane, from a to b.
 */
public class Segment2F {
    /**
     * The ends are final, but the vectors are held as passed, not copied.
     */
    public final Vector2F a;
    public final Vector2F b;

    public Segment2F(Vector2F a, Vector2F b) {
        this.a = a;
        this.b = b;
    }
}
