/*
 * Represents a boundary point in a one-dimensional scalar space, with an orientation flag and a
 * tolerance. signedDistance measures how far a point lies past the boundary and flips the sign
 * when the orientation is backward. toggleDirection changes the orientation in place, which alters
 * every later distance. Both distance overloads cast their argument to Scalar.
 */
package unnamed;

public class SignedEventFunction implements Hyperplane<ScalarSpace> {


    /**
     * Default tolerance.
     */
    private static final double TOLERANCE = 1.0e-10;

    /**
     * Tolerance.
     */
    private final double tolerance;
    /**
     * Point every distance is measured from; boundaryFor returns it whatever state is given.
     */
    private Scalar boundary;
    /**
     * Forward direction flag.
     */
    private boolean forward;

    public SignedEventFunction asSelf() {
        return this;
    }

    @Deprecated
    public SignedEventFunction(final Scalar boundary, final boolean forward) {
        // Uses the default tolerance of 1.0e-10.
        this(boundary, forward, TOLERANCE);
    }

    public ThresholdSplit createEventSpan() {
        return new ThresholdSplit(this, null);
    }

    public void toggleDirection() {
        forward = !forward;
    }

    /**
     * Simple constructor.
     */
    public SignedEventFunction(final Scalar boundary, final boolean forward,
                               final double tolerance) {
        this.boundary  = boundary;
        this.forward   = forward;
        this.tolerance = tolerance;
    }

    /**
     * Distance of a point from the boundary, negated when not forward.
     */
    public double signedDistance(Point3<ScalarSpace> state) {
        // Example: a boundary of 2 and a point of 5 give 3 when forward and -3 otherwise.
        final double distance = ((Scalar)state).getValue() - boundary.getValue();
        return forward ? distance : -distance;
    }

    public boolean isSameDirection(Hyperplane<ScalarSpace> event) {
        // True when both flags are equal; the argument must be a SignedEventFunction, or the cast
        // throws ClassCastException.
        return !(forward ^ ((SignedEventFunction) event).forward);
    }

    public boolean isForward() {
        return forward;
    }

    public IntervalSet createCrossing() {
        // The new IntervalSet receives this function's tolerance.
        return new IntervalSet(tolerance);
    }

    public Scalar getBoundary() {
        return boundary;
    }

    public double signedDistance(final Measure<ScalarSpace> vector) {
        return signedDistance((Point3<ScalarSpace>) vector);
    }

    public double getTolerance() {
        return tolerance;
    }

    public Point3<ScalarSpace> boundaryFor(Point3<ScalarSpace> state) {
        return boundary;
    }
}
