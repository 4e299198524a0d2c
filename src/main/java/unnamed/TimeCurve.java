package unnamed;

/**
 * A value for each point in time.
 */
public interface TimeCurve {

    /**
     * The value at a time; the interface sets no unit or range for time.
     */
    double valueAt(long time);
}
