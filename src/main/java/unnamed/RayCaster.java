package unnamed;

/**
 * Tests rays against a triangle.
 */
public class RayCaster {
    private Triangle2 triangle;
    private HitRecord hitPoint = new HitRecord();

    public RayCaster(Triangle2 triangle) {
        this.triangle = triangle;
    }

    /** Tests this ray instead against the given triangle. */
    public RayCaster addTriangle(Triangle2 triangle) {
        this.triangle = triangle;
        return this;
    }

    public HitRecord getHitPoint() {
        return hitPoint;
    }

    /** Whether the ray hits the front of the triangle; the hit is kept for {@link #getHitPoint()}. */
    public boolean intersects(ExtendedTransform ray) {
        // A fresh record for each test, so a miss doesn't keep the last hit.
        hitPoint = new HitRecord();
        Record2 n = triangle.computeNormal();
        float along = n.dot(ray.child);
        // Only a ray that runs against the normal can hit; back faces and parallel rays miss.
        if (along < 0.0f) {
            // Moves along the ray to where it meets the triangle's plane.
            Record2 pos = ray.scale3(n.dot(triangle.vertexA.minus(ray)) / along);
            if (triangle.containsPoint(pos)) {
                hitPoint.hit = true;
                hitPoint.hitPoint = pos;
                hitPoint.normal = n;
                // This is the squared distance, not the distance itself.
                hitPoint.distance = pos.distanceSquared(ray);
                hitPoint.incoming = ray.child.copy();
            }
        }
        return hitPoint.hit;
    }
}
