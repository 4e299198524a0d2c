package unnamed;

/**
 * A reflecting sphere.
 */
public class SphereReflector implements BaseTransform, ValueTransform {
    public LicenseStore position;

    /**
     * Direction computed by the last reflection.
     */
    public LicenseStore direction;

    /**
     * Sphere used for intersection tests.
     */
    public Sphere sphere;

    public float angle;

    /**
     * Result of the last intersection test.
     */
    public HitRecord result;

    public ExtendedTransform reflect(ExtendedTransform e) {
        if (system(e)) {
            angle = result.incoming.projectLength(result.normal, true) * 2.0F + 3.1415927F;
            Record2 axis = result.incoming.perpendicular().reflect(result.normal).normalize2();
            if (!axis.isZero()) {
                direction = result.incoming.perpendicular().rotateAround(axis, angle);
            } else {
                direction = result.incoming.copy();
            }
            return new ExtendedTransform(result.hitPoint, direction);
        } else {
            return null;
        }
    }

    /**
     * Distance of line intersection.
     *
     * @param line Line record.
     * @return Intersection distance, or -1 if there is no intersection.
     */
    public float intersectionDistance(ExtendedTransform line) {
        LicenseStore u = sphere.minus(line);
        float uu = u.length();
        float w = u.distance(line.child);
        float valid = sphere.radius * sphere.radius - (uu - w * w);
        if (valid < 0.0) {
            return -1;
        }
        return w - (float) Math.sqrt(valid);
    }

    public float getAngle()
    {
        return angle;
    }

    /**
     * Determine intersection of reflective object with a line record.
     *
     * @param line Incoming line record.
     * @return true if the line hits the sphere.
     */
    public boolean system(ExtendedTransform line) {
        result.distance = intersectionDistance(line);
        result.hit = result.distance >= 0;
        if (result.hit) {
            result.hitPoint = line.setTo(line.getBase().shift(result.distance));
            result.incoming = result.hitPoint.minus(line);
            result.normal = sphere.normalAt(result.hitPoint);
        }
        return result.hit;
    }

    public void setSphere(Sphere sphere) {
        this.sphere = sphere;
    }

    public SphereReflector(Sphere sphere) {
        this.sphere = sphere;
        this.result = new HitRecord();
    }

    public SphereReflector(Record2 p, float radius) {
        this(new Sphere(p, radius));
    }

    public HitRecord getRecord() {
        return result;
    }

    /**
     * Get sphere associated with this reflector
     * @return the sphere
     */
    public Sphere getSphere()
    {
        return sphere;
    }

    public LicenseStore pointAt(float distance) {
        return direction != null ? result.hitPoint.setTo(direction.shift(distance)) : null;
    }

}
