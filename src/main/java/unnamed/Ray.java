package unnamed;

/**
 * A ray in the plane: an origin and a unit direction.
 */
public class Ray {
    public float originX;
    public float originY;
    private final Vector2F direction;

    public Ray(float originX, float originY, ReadableVector2F direction) {
        this.originX = originX;
        this.originY = originY;
        // Stored normalized, so pointAt's distance is in units of length.
        this.direction = direction.normalizedCopy();
    }

    public Vector2F getDirection() {
        return direction.copy();
    }

    /** The point at the given distance along the ray. */
    public Vector2F pointAt(float distance) {
        // Origin (1, 2), direction (1, 0) and distance 3 give (4, 2).
        return new Vector2F(originX + direction.x * distance, originY + direction.y * distance);
    }
}
