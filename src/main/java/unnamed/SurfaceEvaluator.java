package unnamed;

/**
 * A surface given by two angles (u, v), for {@link Tessellator} to cut into triangles.
 */
public interface SurfaceEvaluator {
    /** Sets p to the surface point at (u, v) and returns it. */
    Record2 mapToSphere(Record2 p, float u, float v);

    /** The range of u. */
    float getLatitude();

    /** The range of v. */
    float getAzimuth();

    /** The number of steps in u for the given level of detail. */
    int forwardIndex(int lod);

    /** The number of steps in v for the given level of detail. */
    int reverseIndex(int lod);
}
