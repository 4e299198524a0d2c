package unnamed;

/**
 * Something a ray can hit: the test and the record of its last hit.
 */
public interface BaseTransform {
    boolean system(ExtendedTransform ray);

    /**
     * The record of the last hit that system found.
     */
    HitRecord getRecord();
}
