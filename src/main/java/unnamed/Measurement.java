/*
 * Immutable holder of two ints and a ratio, read through static accessors that take the instance.
 * The public constructor accepts a ConstructorMarker, ignores it and delegates to the private one.
 */
package unnamed;

public class Measurement {
    private final double ratio;
    private final int primary;
    private final int secondary;

    public static int getSecondary(Measurement m) {
        return m.secondary;
    }

    private Measurement(int primary, int secondary, double ratio) {
        this.primary = primary;
        this.secondary = secondary;
        this.ratio = ratio;
    }

    public static int getPrimary(Measurement m) {
        return m.primary;
    }

    public static double getRatio(Measurement m) {
        return m.ratio;
    }

    public Measurement(int primary, int secondary, double ratio, ConstructorMarker marker) {
        this(primary, secondary, ratio);
    }
}
