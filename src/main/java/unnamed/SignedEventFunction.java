package unnamed;

public class SignedEventFunction implements Hyperplane<LineSpace> {


    /**
     * Default tolerance.
     */
    private static final double TOLERANCE = 1.0e-10;

    /**
     * Tolerance.
     */
    private final double tolerance;
    private LinePoint boundary;
    /**
     * Forward direction flag.
     */
    private boolean forward;

    public SignedEventFunction asSelf() {
        return this;
    }

    @Deprecated
    public SignedEventFunction(final LinePoint boundary, final boolean forward) {
        this(boundary, forward, TOLERANCE);
    }

    public HyperplanePart createEventSpan() {
        return new HyperplanePart(this, null);
    }

    public void toggleDirection() {
        forward = !forward;
    }

    /**
     * Simple constructor.
     */
    public SignedEventFunction(final LinePoint boundary, final boolean forward,
                               final double tolerance) {
        this.boundary  = boundary;
        this.forward   = forward;
        this.tolerance = tolerance;
    }

    /**
     * Distance of a point from the boundary, negated when not forward.
     */
    public double signedDistance(Point3<LineSpace> state) {
        final double distance = ((LinePoint)state).getValue() - boundary.getValue();
        return forward ? distance : -distance;
    }

    public boolean isSameDirection(Hyperplane<LineSpace> event) {
        return !(forward ^ ((SignedEventFunction) event).forward);
    }

    public boolean isForward() {
        return forward;
    }

    public IntervalSet createCrossing() {
        return new IntervalSet(tolerance);
    }

    public LinePoint getBoundary() {
        return boundary;
    }

    public double signedDistance(final Vector3<LineSpace> vector) {
        return signedDistance((Point3<LineSpace>) vector);
    }

    public double getTolerance() {
        return tolerance;
    }

    public Point3<LineSpace> boundaryFor(Point3<LineSpace> state) {
        return boundary;
    }
}
