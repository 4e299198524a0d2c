/*
 * Pairs a fraction with its absolute distance from a target, computed once when the entry is made.
 */
package unnamed;

public class DistanceEntry {

    public final double distance;

    public final Fraction value;

    private DistanceEntry(Fraction value, double distance) {
        this.value = value;
        this.distance = distance;
    }

    public String toString() {
        return value.toString();
    }

    /**
     * Example: 1/4 against target 0.5 stores a distance of 0.25.
     */
    public static final DistanceEntry of(Fraction value, double target) {
        return new DistanceEntry(value, Math.abs(value.doubleValue() - target));
    }
}
