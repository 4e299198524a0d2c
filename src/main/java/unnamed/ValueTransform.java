/*
 * Extends BaseTransform with an angle getter, a reflect operation on ExtendedTransform, and
 * pointAt.
 */
package unnamed;

public interface ValueTransform extends BaseTransform {
    public float getAngle();

    public ExtendedTransform reflect(ExtendedTransform v);

    public LicenseStore pointAt(float v);
}
