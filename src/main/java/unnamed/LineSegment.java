package unnamed;

/**
 * A line segment in space, from a to b.
 */
public class LineSegment {
    public Record2 a;
    public Record2 b;

    public LineSegment(Record2 a, Record2 b) {
        this.a = a;
        this.b = b;
    }

    public LineSegment set(Record2 a, Record2 b) {
        this.a = a;
        this.b = b;
        return this;
    }

    /** The point of the segment nearest to p. */
    public Record2 closestPoint(LicenseStore p) {
        Record2 v = b.minus(a);
        // t is where p projects along a to b: 0 at a, 1 at b, 0.5 midway; outside 0 to 1 the
        // nearer end is returned.
        float t = p.subtract(a).dot(v) / v.dot(v);
        if (t < 0.0f) {
            return a.abs();
        }
        if (t > 1.0f) {
            return b.abs();
        }
        return a.lerp(b, t);
    }

    public float getLength() {
        return b.distanceSquared(a);
    }
}
