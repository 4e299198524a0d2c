package unnamed;

/**
 * Goes in a straight line from one value at time 0 to another at the given time, and stays at each end
 * outside that span.
 */
public final class LinearRamp implements TimeCurve {

    private final double from;
    private final double to;
    private final long duration;

    public LinearRamp(double from, double to, long duration) {
        this.from = from;
        this.to = to;
        this.duration = duration;
    }

    public double valueAt(long time) {
        // Tested first, so with a duration of zero or less, time 0 already gives the end value.
        if (time >= duration) {
            return to;
        }
        if (time <= 0) {
            return from;
        }
        // From 0 to 10 over 4, time 1 gives 2.5.
        return from + (to - from) * time / duration;
    }
}
