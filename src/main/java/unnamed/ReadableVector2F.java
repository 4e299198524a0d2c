package unnamed;

/**
 * A read-only view of a 2D vector ({@link Vector2F}): its components and the operations that give a new vector.
 */
public interface ReadableVector2F {
    float getX();

    float getY();

    /**
     * Squared, so lengths can be compared without a square root.
     */
    float lengthSquared();

    Vector2F copy();

    Vector2F normalizedCopy();

    Vector2F scaledCopy(float factor);

    Vector2F add(ReadableVector2F a);

    Vector2F subtract(Vector2F a);

    boolean intersects(FloatRectangle r);
}
