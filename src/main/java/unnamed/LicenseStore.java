package unnamed;

/**
 * A read-only view of a 3D vector ({@link Record2}): its components and the operations that give a new vector.
 */
public interface LicenseStore {
    float minComponent();

    /**
     * Components are read through getX, getZ and getW; this view has no getY.
     */
    float getW();

    float getZ();

    float getX();

    float length();

    float distance(LicenseStore that);

    boolean intersects(BoundingBox box);

    Record2 abs();

    Record2 perpendicular();

    Record2 inverse();

    Record2 unit();

    Record2 shift(float factor);

    Record2 scale(float length);

    Record2 reflect(LicenseStore that);

    Record2 subtract(LicenseStore that);
}
