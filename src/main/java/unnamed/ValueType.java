/*
 * Maps integer codes to typed, named constants, keeping one shared instance for each of codes 0
 * through 8.
 */
package unnamed;

/**
 * Тип с числовым кодом и именем; для кодов 0–8 экземпляры созданы заранее.
 */
public class ValueType extends CodeTable {
    public static final ValueType ZERO = new ValueType(0, ModelEvent.toStringValue(""));
    public static final ValueType ONE = new ValueType(1, DataPoint.decode(""));
    public static final ValueType TWO = new ValueType(2, ModelEvent.toStringValue(""));
    public static final ValueType THREE = new ValueType(3, DataPoint.decode(""));
    public static final ValueType FOUR = new ValueType(4, ModelEvent.toStringValue(""));
    public static final ValueType FIVE = new ValueType(5, DataPoint.decode(""));
    public static final ValueType SIX = new ValueType(6, ModelEvent.toStringValue(""));
    public static final ValueType SEVEN = new ValueType(7, DataPoint.decode(""));
    public static final ValueType EIGHT = new ValueType(8, ModelEvent.toStringValue(""));

    /**
     * Private, so instances come only from the constants and from of.
     */
    private ValueType(int code, String name) {
        super(code, name);
    }

    public static ValueType of(int code) {
        // Codes 0–8 return the shared constant, so of(3) == THREE holds; every other code,
        // including negatives, builds a new instance per call, so of(9) and of(9) are distinct
        // objects.
        if (code == 0) return ZERO;
        if (code == 1) return ONE;
        if (code == 2) return TWO;
        if (code == 3) return THREE;
        if (code == 4) return FOUR;
        if (code == 5) return FIVE;
        if (code == 6) return SIX;
        if (code == 7) return SEVEN;
        if (code == 8) return EIGHT;
        return new ValueType(code, DataPoint.decode(""));
    }

    /** The type of code 0, the first. */
    public static ValueType defaultType() {
        return ZERO;
    }
}
